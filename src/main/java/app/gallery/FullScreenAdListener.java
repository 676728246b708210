/*
 * Reacts to an interstitial's full-screen events. In mode 0 every event clears
 * GlobalState.interstitialAd and then moves the AdController along. Showing starts an 80-second
 * cooldown, asks for the next ad and runs the pending action once. Dismissal asks for the next ad
 * and runs whatever action is pending. A show failure runs the pending action, first replacing it
 * with a refresh action if the controller was still waiting. Mode 1 only passes open and close
 * events on to the mediation listener and ignores show failures.
 */
package app.gallery;

import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.Wa;
import com.google.android.gms.internal.ads.ur;

import app.media.AdController;
import kotlin.jvm.functions.Function0;
import util.AdLog;

/**
 * Fullscreen callback shared by two owners: mode 0 drives the app's AdController and mode 1 forwards
 * events to a mediation listener.
 */
public final class FullScreenAdListener extends FullScreenContentCallback {
    public final Object target;
    public final int mode;
    public FullScreenAdListener(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        super();
        mode = 1;
        target = listener;
    }

    public FullScreenAdListener(AdController manager) {
        super();
        mode =  0;
        target = manager;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0: {
                Log.d("Admob", "Ad failed to show.");
                GlobalState.interstitialAd = null;
                AdController manager = (AdController) target;

                // enabled marks a caller that is still waiting: a refresh action takes the place
                // of the pending action and the flag is cleared, so later callbacks leave the
                // action as it is.
                boolean waiting = manager.enabled;
                if (waiting) {
                    manager.state = new MainActivityRefreshAction(manager, 0);
                    manager.enabled = false;
                }
                ((Function0) manager.state).invoke();
                return;
            } case 1: {
                return;
            }
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0: {
                Log.d("Admob", "Ad was dismissed.");
                GlobalState.interstitialAd = null;
                AdController manager = (AdController) target;
                manager.loadInterstitial();
                ((Function0) manager.state).invoke();
                return;
            } case 1: {
                ur listener = (ur) target;
                // The mediation path must run on the main thread, which
                // Preconditions.checkMainThread enforces; a RemoteException from the listener is
                // logged and not rethrown.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    ((Wa) listener.k).c();
                } catch (RemoteException remoteException) {
                    AdLog.warn("#007 Could not call remote method.", remoteException);
                }
                return;
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0: {
                Log.d("Admob", "Ad showed fullscreen content.");
                GlobalState.interstitialAd = null;
                AdController manager = (AdController) target;
                // adCooldownActive stays true until the new AdCooldownTimer reaches onFinish.
                GlobalState.adCooldownActive = true;
                CountDownTimer timer = GlobalState.cooldownTimer;
                // An older timer is cancelled first, so its onFinish cannot clear the flag early
                // inside the new cooldown window.
                if (timer != null) {
                    timer.cancel();
                }

                // 80,000 ms counted in 500 ms ticks: the cooldown ends 80 seconds after the ad
                // shows.
                AdCooldownTimer value = new AdCooldownTimer(80_000L, 500L);
                GlobalState.cooldownTimer = value;
                value.start();
                // The next ad is requested as soon as this one shows, and the pending action runs
                // at once instead of waiting for dismissal; the no-op then takes its place, so the
                // dismissal or a failed load does not run it again.
                manager.loadInterstitial();
                ((Function0) manager.state).invoke();
                manager.state = UnitAction.DEFAULT_ACTION;
                return;
            } case 1: {
                ur listener = (ur) target;
                // Same main-thread check and logging as the close path, applied to the open event.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    ((Wa) listener.k).o();
                } catch (RemoteException remoteException) {
                    AdLog.warn("#007 Could not call remote method.", remoteException);
                }
                return;
            }
        }
    }
}
