// Stand-in for the player's track group (outside code): a is the track count.
package com.google.android.gms.internal.ads;

public class Hc {
    public final int a;

    public Hc(int a) {
        this.a = a;
    }
}
