// Stand-in for the ads SDK's task (outside code): completes once, then each listener runs once.
package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PendingTask {
    public final Queue<ContinuationListener> listeners = new ConcurrentLinkedQueue<>();
    public volatile boolean complete;
    public Object result;
    public Exception error;

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setError(Exception e) {
        finish(null, e);
    }

    private void finish(Object value, Exception e) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("already complete");
            }
            result = value;
            error = e;
            complete = true;
        }
        flush();
    }

    public void flush() {
        ContinuationListener listener;
        while (complete && (listener = listeners.poll()) != null) {
            listener.onComplete(this);
        }
    }
}
