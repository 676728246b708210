/*
 * Starts MainActivity through Launch.start under Robolectric and checks how AdController gates
 * actions behind interstitials: the first load at start, failed loads, showing with a cooldown, a
 * failed show and ads switched off. All state involved is static, in GlobalState, AdSettings,
 * AdStatus, MainActivity.state and InterstitialAd's test hooks, so reset runs around every test.
 * Where the order of show and dismissal matters, main-looper tasks run one at a time through step;
 * elsewhere Launch.idle drains them. Two more tests check the mediation listener's forwarding and
 * CrashLogger's output.
 */
package app.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.RemoteException;
import app.media.AdController;
import com.entertainment.powerprayer.quotes.Launch;
import com.entertainment.powerprayer.quotes.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.Wa;
import com.google.android.gms.internal.ads.ia;
import com.google.android.gms.internal.ads.ur;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import settings.AdSettings;
import status.AdStatus;

/** The ad gate and the start's first load, through AdController as MainActivity creates it. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    /** An action as the ad gate takes it: a Kotlin lambda that is also a no-argument function. */
    static class Count extends Lambda<Object> implements Function0<Object> {
        /**
         * invoke returns n before incrementing it, so n counts how many times the gate ran the
         * action.
         */
        int n;
        Count() { super(0); }
        public Object invoke() { return n++; }
    }

    /**
     * Runs both before and after each test because static state outlives a test within one JVM.
     */
    @Before @After
    public void reset() throws Exception {
        GlobalState.adCooldownActive = false;
        GlobalState.cooldownTimer = null;
        GlobalState.adManager = null;
        AdSettings.adsEnabled = true;
        AdSettings.loading = false;
        AdStatus.noFill = false;
        GlobalState.interstitialAd = null;
        MainActivity.state = -1;
        // Clears any show or load failure a test queued and did not use up, so none reaches the
        // next test.
        InterstitialAd.takeShowFailure();
        Field f = InterstitialAd.class.getDeclaredField("loadFailure");
        f.setAccessible(true);
        f.set(null, null);
        // MainActivity.onCreate installs a CrashLogger as the default handler; clearing it keeps
        // it out of other tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Home means state 0 and a GalleryFragment in the content container.
     */
    static void home(MainActivity a) {
        assertEquals(0, MainActivity.state);
        assertTrue(a.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof GalleryFragment);
    }

    /**
     * Runs one queued main-looper task, so a test can look at the state between an ad showing and
     * its dismissal.
     */
    static void step() { shadowOf(Looper.getMainLooper()).runOneTask(); }

    @Test
    public void startShowsHomeOnceFirstAdLoads() {
        MainActivity a = Launch.start();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashLogger);
        // The first load at start stores an ia instance before home is shown.
        assertTrue(GlobalState.interstitialAd instanceof ia);
        home(a);
    }

    @Test
    public void failedLoadDropsAdAndShowsHome() {
        // Code 3 is the failure that sets AdStatus.noFill; the start still reaches home.
        InterstitialAd.failNextLoad(3);
        home(Launch.start());
        assertTrue(AdStatus.noFill);
        // Another code: the ad stored meanwhile is dropped, no-fill is not set.
        AdStatus.noFill = false;
        InterstitialAd.failNextLoad(1);
        GlobalState.adManager.loadInterstitial();
        // Stored while the failing load is in flight, to show that its failure clears whatever ad
        // is held by then.
        GlobalState.interstitialAd = new ia();
        Launch.idle();
        assertNull(GlobalState.interstitialAd);
        assertFalse(AdStatus.noFill);
    }

    @Test
    public void startWithAdsOffShowsHome() {
        // With ads off nothing is loaded, yet the start still reaches home.
        AdSettings.adsEnabled = false;
        home(Launch.start());
        assertNull(GlobalState.interstitialAd);
    }

    @Test
    public void gateShowsLoadedAdThenCoolsDown() {
        Launch.start();
        AdController m = GlobalState.adManager;
        // A timer already running, as if left by an earlier show; the show below has to replace
        // it.
        AdCooldownTimer old = new AdCooldownTimer(1000, 500);
        old.start();
        GlobalState.cooldownTimer = old;
        Launch.idle(); // the old timer's first tick
        // The first of the next two loads fails: an ad is back at the end only if both the show
        // and the dismissal asked for one.
        InterstitialAd.failNextLoad(0);
        Count act = new Count();
        // The gate only posts the show, so the action has not run yet.
        m.showInterstitial(act);
        assertEquals(0, act.n);
        // The show runs the action, starts the cooldown with a new timer, clears the stored ad and
        // asks for a load, which fails; the dismissal asks again, and that load succeeds.
        step(); // shown
        assertEquals(1, act.n);
        assertTrue(GlobalState.adCooldownActive);
        assertNotSame(old, GlobalState.cooldownTimer);
        assertNull(GlobalState.interstitialAd);
        step(); // dismissed: the action ran once, and neither this nor the failed load reruns it
        Launch.idle();
        assertEquals(1, act.n);
        Object ad = GlobalState.interstitialAd;
        assertNotNull(ad);
        // Cooldown: the action runs at once, the ad stays unshown.
        int n = act.n;
        // During the cooldown the gate runs the action at once and leaves the stored ad alone.
        m.showInterstitial(act);
        assertEquals(n + 1, act.n);
        Launch.idle();
        assertSame(ad, GlobalState.interstitialAd);
        // The earlier timer was cancelled: only the 80 s one ends the cooldown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(GlobalState.adCooldownActive);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(80));
        assertFalse(GlobalState.adCooldownActive);
    }

    @Test
    public void gateRunsActionWhenAdCannotShow() {
        Launch.start();
        AdController m = GlobalState.adManager;
        Count act = new Count();
        // The show fails, so the gate runs the action itself, drops the ad and starts no cooldown.
        InterstitialAd.failNextShow();
        m.showInterstitial(act);
        Launch.idle();
        assertEquals(1, act.n);
        assertNull(GlobalState.interstitialAd);
        assertFalse(GlobalState.adCooldownActive);
        // No ad loaded: the action runs now and a load starts for next time.
        m.showInterstitial(act);
        assertEquals(2, act.n);
        Launch.idle();
        Object ad = GlobalState.interstitialAd;
        assertNotNull(ad);
        // Ads off: the action runs at once, nothing shows.
        AdSettings.adsEnabled = false;
        m.showInterstitial(act);
        assertEquals(3, act.n);
        Launch.idle();
        assertSame(ad, GlobalState.interstitialAd);
    }

    @Test
    public void mediationForwardsOpenedAndClosed() {
        StringBuilder calls = new StringBuilder();
        ur l = new ur();
        // c and o record the order in which the listener forwards events.
        l.k = new Wa() {
            public void c() { calls.append("closed "); }
            public void o() { calls.append("opened "); }
        };
        // With a null first argument the listener only forwards to l.k: a show calls o, a
        // dismissal calls c, and a failed show calls neither.
        FullScreenAdListener f = new FullScreenAdListener(null, l);
        f.onAdShowedFullScreenContent();
        f.onAdDismissedFullScreenContent();
        f.onAdFailedToShowFullScreenContent(new AdError(0, "", ""));
        assertEquals("opened closed ", calls.toString());
        // Each RemoteException thrown from a forwarded call is caught and logged under the tag Ads
        // with the exception attached, one entry per call.
        l.k = new Wa() {
            public void c() throws RemoteException { throw new RemoteException(); }
            public void o() throws RemoteException { throw new RemoteException(); }
        };
        f.onAdShowedFullScreenContent();
        f.onAdDismissedFullScreenContent();
        assertEquals(2, ShadowLog.getLogsForTag("Ads").stream()
                .filter(e -> e.throwable instanceof RemoteException).count());
    }

    @Test
    public void crashLoggerPrintsTraceAndMarker() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.err is swapped for a buffer and restored in finally, even if the logger throws.
        System.setErr(new PrintStream(out, true));
        try {
            new CrashLogger().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            System.setErr(err);
        }
        String s = out.toString();
        // The logger prints the whole stack trace, then a last line holding kotlin.Unit.
        assertTrue(s, s.startsWith("java.lang.IllegalStateException: boom"));
        assertTrue(s, s.contains("\tat app.gallery.AdGateTest.crashLoggerPrintsTraceAndMarker"));
        assertTrue(s, s.endsWith("kotlin.Unit" + System.lineSeparator()));
    }
}
