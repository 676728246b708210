package app.gallery;

import android.util.Log;

import app.media.AdController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import status.AdStatus;

/**
 * Receives the interstitial load result, stores or clears the loaded ad, and resumes any action
 * waiting on it.
 */
public final class InterstitialLoadCallback extends k2.b_2 {
    public final AdController adManager;

    public InterstitialLoadCallback(AdController manager) {
        adManager = manager;
    }
    @Override
    public final void d(Object ad) {
        k2.a_2 interstitialAd = (k2.a_2) ad;
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");

        Log.d("Admob", "Ad loaded successfully.");

        // The loaded ad is kept in a static slot; every failure and show path resets it to null.
        com.facebook.imageutils.c.j = interstitialAd;

        AdController manager = adManager;
        // A pending request is completed right away with a refresh action and the waiting flag
        // cleared so it is not run twice.
        if (manager.enabled) {
            MainActivityRefreshAction action = new MainActivityRefreshAction(manager, 1);
            manager.state = action;
            action.invoke();
            manager.enabled = false;
        }

    }
    @Override
    public final void b(Y1.j_2 loadError) {

        Log.d("Admob", "Ad Failed to Load");
        String message = (String) loadError.l;
        Log.d("Admob", message);
        com.facebook.imageutils.c.j = null;

        AdController manager = adManager;

        int code = loadError.k;
        // Code 3 is recorded as a no-fill so other code can tell it apart from other load
        // failures.
        if (code == 3)
            AdStatus.noFill = true;
        String error = "domain: " + (String) loadError.m + ", code: " + code + ", message: " + message;
        Log.e("Admob", "onAdFailedToLoad() with error " + error);

        boolean waiting = manager.enabled;
        if (waiting) {
            manager.state = new MainActivityRefreshAction(manager, 2);
            manager.enabled = false;
        }
        ((Function0) manager.state).invoke();
    }

}
