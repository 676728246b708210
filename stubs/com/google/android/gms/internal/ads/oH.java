// Stand-in for the player check shared by a group's audio track infos (outside code).
package com.google.android.gms.internal.ads;

public record oH(zH player) {
}
