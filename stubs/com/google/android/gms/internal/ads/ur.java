// Stand-in for the ads SDK's mediation listener adapter (outside code, not rebuilt).
package com.google.android.gms.internal.ads;

public class ur implements l2.j_2 {
    /** The remote listener, a Wa. */
    public Object k;
}
