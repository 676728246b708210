// Stand-in for the player's media format (outside code): mime, channels, sample rate (-1: unknown).
package com.google.android.gms.internal.ads;

public class O_2 {
    public final String m;
    public final int A;
    public final int B;

    public O_2(String m, int A, int B) {
        this.m = m;
        this.A = A;
        this.B = B;
    }
}
