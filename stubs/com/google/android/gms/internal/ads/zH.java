// Stand-in for the player's track selector (outside code): counts the spatializer changes.
package com.google.android.gms.internal.ads;

public class zH {
    public int spatializerChanges;

    public synchronized void onSpatializerChanged() {
        spatializerChanges++;
    }
}
