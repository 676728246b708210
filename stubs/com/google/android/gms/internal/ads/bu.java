// Stand-in for the ads SDK's argument checks (outside code).
package com.google.android.gms.internal.ads;

public final class bu {
    public static void o(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
