// Stand-in for the player's audio utilities (outside code).
package com.google.android.gms.internal.ads;

import static android.media.AudioFormat.*;

public final class ep {
    public static int n(int channels) {
        return switch (channels) {
            case 1 -> CHANNEL_OUT_MONO;
            case 2 -> CHANNEL_OUT_STEREO;
            case 3 -> CHANNEL_OUT_STEREO | CHANNEL_OUT_FRONT_CENTER;
            case 4 -> CHANNEL_OUT_QUAD;
            case 5 -> CHANNEL_OUT_QUAD | CHANNEL_OUT_FRONT_CENTER;
            case 6 -> CHANNEL_OUT_5POINT1;
            case 7 -> CHANNEL_OUT_5POINT1 | CHANNEL_OUT_BACK_CENTER;
            case 8 -> CHANNEL_OUT_7POINT1_SURROUND;
            case 10 -> CHANNEL_OUT_7POINT1POINT2;
            case 12 -> CHANNEL_OUT_7POINT1POINT4;
            case 24 -> CHANNEL_OUT_22POINT2;
            default -> 0;
        };
    }
}
