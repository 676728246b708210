// Stand-in for the player's audio track info factory (outside code).
package com.google.android.gms.internal.ads;

public interface wH {
    Hv a(int index, Hc group, int[] supports);
}
