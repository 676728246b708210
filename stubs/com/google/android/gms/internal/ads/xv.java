// Stand-in for the player's audio attributes (outside code): a().k is the platform attributes.
package com.google.android.gms.internal.ads;

import android.media.AudioAttributes;

public class xv {
    private final Platform platform;

    public xv(AudioAttributes attributes) {
        platform = new Platform(attributes);
    }

    public Platform a() {
        return platform;
    }

    public static final class Platform {
        public final AudioAttributes k;

        Platform(AudioAttributes k) {
            this.k = k;
        }
    }
}
