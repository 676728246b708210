// Stand-in for the ads SDK's event-reporting client (outside code): keeps events, sends nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import tasks.TaskSource;

public class Xl implements Runnable {
    public final List<Map.Entry<Integer, h4>> written = new CopyOnWriteArrayList<>();
    private final TaskSource source;

    public Xl(Context context, int logSource, TaskSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.task.setResult(this);
    }

    public void write(h4 event, int code) {
        written.add(Map.entry(code, event));
    }
}
