// Stand-in for the ads SDK's interstitial ad and its loader (outside code, not rebuilt).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.ia;

public abstract class InterstitialAd {
    private static Integer loadFailure;
    private static boolean showFailure;

    public abstract void show(Activity activity);

    /** Answers on the main looper: a new ia, or the failure a test asked for. */
    public static synchronized void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        Integer code = loadFailure;
        loadFailure = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == null) {
                callback.onAdLoaded(new ia());
            } else {
                callback.onAdFailedToLoad(new LoadAdError(code, "The ad failed to load.", "com.google.android.gms.ads"));
            }
        });
    }

    /** Test hook: the next load fails with this code (one-shot). */
    public static synchronized void failNextLoad(int code) {
        loadFailure = code;
    }

    /** Test hook: the next show fails (one-shot). */
    public static synchronized void failNextShow() {
        showFailure = true;
    }

    /** Used by ia.show: reads and clears the show failure. */
    public static synchronized boolean takeShowFailure() {
        boolean fail = showFailure;
        showFailure = false;
        return fail;
    }
}
