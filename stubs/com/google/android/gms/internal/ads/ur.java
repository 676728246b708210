// Stand-in for the ads SDK's mediation listener adapter (outside code, not rebuilt).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class ur implements MediationInterstitialListener {
    /** The remote listener, a Wa. */
    public Object k;
}
