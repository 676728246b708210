// Stand-in for the ads SDK's handler executor (outside code).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public record y3_2(Handler handler, int kind) implements Executor {
    @Override
    public void execute(Runnable task) {
        if (!handler.post(task)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
