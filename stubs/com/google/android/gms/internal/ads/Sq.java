// Stand-in for the ads SDK's continuation when reporting is off (outside code).
package com.google.android.gms.internal.ads;

import java.util.function.Function;
import tasks.PendingTask;

public class Sq implements Function<PendingTask, Object> {
    public Sq(int kind, byte flag) {
    }

    @Override
    public Object apply(PendingTask source) {
        return Boolean.FALSE;
    }
}
