// Stand-in for the ads SDK's reporting set-up when reporting is off (outside code).
package com.google.android.gms.internal.ads;

public record Bm(tasks.TaskSource source, int logSource) implements Runnable {
    @Override
    public void run() {
        source.task.setResult(null);
    }
}
