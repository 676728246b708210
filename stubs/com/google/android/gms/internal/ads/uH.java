// Stand-in for the player's spatializer listener (outside code): tells the player of each change.
package com.google.android.gms.internal.ads;

import android.media.Spatializer;

public record uH(zH player) implements Spatializer.OnSpatializerStateChangedListener {
    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        player.onSpatializerChanged();
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        player.onSpatializerChanged();
    }
}
