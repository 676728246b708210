// Stand-in for the ads SDK's immutable list factory (outside code).
package com.google.android.gms.internal.ads;

public final class qv {
    public static Hv k(int count, Object[] items) {
        return new Hv(java.util.Arrays.copyOf(items, count));
    }
}
