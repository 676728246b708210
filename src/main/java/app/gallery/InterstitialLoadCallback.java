/*
 * Handles the result of an interstitial load for an AdController. A loaded ad is stored in
 * GlobalState.interstitialAd, and if the controller is waiting, a refresh action is installed and
 * run at once. A failure clears the stored ad, sets the no-fill flag for error code 3, logs the
 * domain, code and message, and runs the pending action. On failure, that action is first replaced
 * with a refresh action if the controller was waiting.
 */
package app.gallery;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.media.AdController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import status.AdStatus;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdController adManager;

    public InterstitialLoadCallback(AdController manager) {
        adManager = manager;
    }
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");

        Log.d("Admob", "Ad loaded successfully.");

        GlobalState.interstitialAd = interstitialAd;

        AdController manager = adManager;
        // The action runs before enabled is cleared; when no caller is waiting a successful load
        // runs nothing, unlike the failure path.
        if (manager.enabled) {
            MainActivityRefreshAction action = new MainActivityRefreshAction(manager, 1);
            manager.state = action;
            action.invoke();
            manager.enabled = false;
        }

    }
    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {

        Log.d("Admob", "Ad Failed to Load");
        String message = loadError.getMessage();
        Log.d("Admob", message);
        GlobalState.interstitialAd = null;

        AdController manager = adManager;

        // Code 3 is the AdMob no-fill error; any other code leaves AdStatus.noFill unchanged.
        int code = loadError.getCode();
        if (code == 3)
            AdStatus.noFill = true;
        String error = "domain: " + loadError.getDomain() + ", code: " + code + ", message: " + message;
        Log.e("Admob", "onAdFailedToLoad() with error " + error);

        boolean waiting = manager.enabled;
        if (waiting) {
            manager.state = new MainActivityRefreshAction(manager, 2);
            manager.enabled = false;
        }
        ((Function0) manager.state).invoke();
    }

}
