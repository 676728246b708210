// Stand-in for the ads SDK's mediation interstitial listener (outside code, not rebuilt).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
}
