// Stand-in for the player's audio track info (outside code): one track of a group.
package com.google.android.gms.internal.ads;

public record pH(int rendererIndex, Hc group, int track, tH params, int support, boolean flag,
        oH check) {
}
