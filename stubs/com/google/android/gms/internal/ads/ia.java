// Stand-in for the ads SDK's loaded interstitial (outside code, not rebuilt).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import client.ContentCallbackWrapper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ia extends InterstitialAd {
    public static class Remote {
        ContentCallbackWrapper callback;

        public void setContentCallback(ContentCallbackWrapper callback) throws RemoteException {
            this.callback = callback;
        }
    }

    public final Remote c = new Remote();

    @Override
    public void show(Activity activity) {
        boolean fail = InterstitialAd.takeShowFailure();
        ContentCallbackWrapper w = c.callback;
        if (w == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (fail) {
            main.post(() -> w.callback.onAdFailedToShowFullScreenContent(
                    new AdError(0, "The ad failed to show.", "com.google.android.gms.ads")));
        } else {
            main.post(w.callback::onAdShowedFullScreenContent);
            main.post(w.callback::onAdDismissedFullScreenContent);
        }
    }
}
