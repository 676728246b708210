// Stand-in for the ads SDK's full-screen content callback (outside code, not rebuilt).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdShowedFullScreenContent() {}
}
