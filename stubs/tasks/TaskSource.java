// Stand-in for the ads SDK's task completion source (outside code).
package tasks;

public class TaskSource {
    public final PendingTask task = new PendingTask();
}
