// Stand-in for the ads SDK's list buffer growth rule (outside code).
package com.google.android.gms.internal.ads;

public final class kv {
    public static int d(int capacity, int needed) {
        if (needed < 0) {
            throw new IllegalArgumentException("Too many elements");
        }
        return needed <= capacity ? capacity : Math.max(needed, capacity + (capacity >> 1) + 1);
    }
}
