/*
 * Builds AdController one role at a time through its constructors and its create factory, and
 * checks each role: Custom Tabs intents, a frame cache over a shared CountingMemoryCache, polling
 * of slot counters, event logging on an executor, audio track entries and Spatializer queries.
 * Every role keeps its data in the same fields host, state and enabled, which the tests read or
 * set directly. The spatializer tests route the platform audio service through a recording proxy,
 * and restoreAudio removes it after every test.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityOptions;
import android.content.*;
import android.media.*;
import android.os.*;
import androidx.browser.customtabs.CustomTabsIntent;
import animation.*;
import browser.SessionBinder;
import com.facebook.common.references.CloseableReference;
import com.google.android.gms.internal.ads.*;
import java.io.Closeable;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import memory.CountingMemoryCache;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;
import tabs.TabSession;
import tasks.PendingTask;

/** AdController's other roles, each made by its own constructor. */
@RunWith(RobolectricTestRunner.class)
public class AdControllerRolesTest {
    /**
     * Extra keys of the Custom Tabs intent: the session binder and the bundle of extra HTTP
     * headers.
     */
    static final String SESSION = "android.support.customtabs.extra.SESSION", HEADERS = "com.android.browser.headers";

    @Test
    public void customTabIntent() {
        // Without a session the intent still holds the session key, mapped to null, which is what
        // marks it as a Custom Tabs request.
        CustomTabsIntent r = new AdController().buildCustomTabIntent();
        Bundle x = r.intent().getExtras();
        assertEquals(Intent.ACTION_VIEW, r.intent().getAction());
        assertTrue(x.containsKey(SESSION));
        assertNull(x.getBinder(SESSION));
        assertTrue(x.getBoolean("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS"));
        // With nothing set by the caller the intent gets share state 0, the library's default, and
        // Accept-Language from the default locale.
        assertEquals(0, x.getInt("androidx.browser.customtabs.extra.SHARE_STATE", -1));
        assertEquals(Locale.getDefault().toLanguageTag(), x.getBundle(HEADERS).getString("Accept-Language"));
        assertNotNull(r.options());
    }

    @Test
    public void customTabWithSessionKeepsCallerChoices() {
        var b = new SessionBinder();
        // A session pins the intent to the session's package and carries its binder.
        var c = new AdController(new TabSession(new ComponentName("org.b", "org.b.T"), b));
        var h = new Bundle();
        h.putString("Accept-Language", "fr");
        ((Intent) c.host).putExtra(HEADERS, h);
        ActivityOptions o = ActivityOptions.makeBasic().setShareIdentityEnabled(true);
        c.state = o;
        Intent i = c.buildCustomTabIntent().intent();
        assertEquals("org.b", i.getPackage());
        assertSame(b, i.getExtras().getBinder(SESSION));
        assertEquals("fr", i.getBundleExtra(HEADERS).getString("Accept-Language"));
        assertFalse(o.isShareIdentityEnabled());
    }

    /**
     * Each call makes a new AnimatedFrameCache over m with the same key, so caches built over one
     * memory cache see each other's frames.
     */
    static AnimatedFrameCache frames(CountingMemoryCache m) {
        return new AnimatedFrameCache(new CacheKey("img"), m);
    }

    /** A value that counts its releases. */
    static CloseableReference<?> value(AtomicInteger n) {
        // Closing the last reference closes the Closeable, which counts one release in n.
        return CloseableReference.of((Closeable) n::incrementAndGet);
    }

    @Test
    public void frameCache() {
        var m = new CountingMemoryCache();
        // Both controllers share one memory cache, so frames stored through c are read through
        // other.
        AdController c = new AdController(frames(m), false), other = new AdController(frames(m), false);
        CloseableReference<?> r = CloseableReference.of("bitmap", value -> {});
        c.prepareFrame(1, r);
        c.cachePreparedFrame(2, r);
        assertSame("bitmap", c.getCachedFrame().get());
        // Reading the cached frame twice returns it both times: a read does not use it up.
        assertSame("bitmap", c.getCachedFrame().get());
        assertSame("bitmap", other.getPreparedFrame(2).get());
        // Frame 1 counts as contained though it was only prepared; frame 3 was never stored.
        assertTrue(other.contains(1) && !other.contains(3));
    }

    @Test
    public void framesAreReplacedClearedAndReleasedWithTheirLastRef() {
        var n = new AtomicInteger();
        var fc = frames(new CountingMemoryCache());
        AdController off = new AdController(fc, false), on = new AdController(fc, true);
        CloseableReference<?> a = value(n), b = value(n), d = value(n), e = value(n);
        on.cachePreparedFrame(1, a);
        on.cachePreparedFrame(3, e);
        on.prepareFrame(1, b); // drops frame 1's prepared ref
        on.prepareFrame(2, d); // lets go of frame 1
        for (CloseableReference<?> r : List.of(a, b, d, e)) r.close();
        // After the test closes its own four references only one value is released; the cache
        // still holds the rest.
        assertEquals(1, n.get());
        CloseableReference<?> f1 = on.getFirstFrame();
        // getFirstFrame hands a frame out once; a second call on the same controller returns null.
        assertNull(on.getFirstFrame());
        on.clear();
        assertNull(off.getFirstFrame());
        // Clearing leaves the shared cache's values alive until their last references close;
        // closing f1 and the next two first frames releases the other three, taking n from 1 to 4.
        for (CloseableReference<?> f : List.of(f1, on.getFirstFrame(), on.getFirstFrame())) f.close();
        assertEquals(4, n.get());
    }

    @Test
    public void cachePreparedFrameKeepsOnlyValidRefs() {
        var n = new AtomicInteger();
        boolean[] full = {false};
        AdController c = new AdController(frames(new CountingMemoryCache() {
            @Override
            public CloseableReference<?> cache(Object k, CloseableReference<?> r, Callbacks o) {
                // Lets the test make the memory cache refuse entries: once full[0] is set, cache
                // returns null.
                return full[0] ? null : super.cache(k, r, o);
            }
        }), true);
        CloseableReference<?> a = value(n), b = value(n), d = value(n);
        c.cachePreparedFrame(1, a);
        // Caching b over a for frame 1 releases a.
        c.cachePreparedFrame(1, b);
        full[0] = true;
        // The cache refuses d, so only the test's own reference holds it and closing that releases
        // it; b stays held, so no first frame is handed out.
        c.cachePreparedFrame(1, d);
        for (CloseableReference<?> r : List.of(a, b, d)) r.close();
        assertEquals(2, n.get()); // a replaced, d never cached
        assertNull(c.getFirstFrame()); // b still held
    }

    @Test
    public void observedSlots() {
        // Three slots; host holds one long counter per slot, which the test writes directly.
        AdController c = new AdController(3);
        long[] counts = (long[]) c.host;
        counts[0] = 2;
        // Nothing is reported until enabled is set, and a poll right after a report returns null,
        // so each set gives at most one report.
        assertNull(c.pollStateChanges());
        c.enabled = true;
        int[] first = c.pollStateChanges();
        assertArrayEquals(new int[] {1, 0, 0}, first);
        assertNull(c.pollStateChanges());
        counts[0] = 0;
        counts[2] = 1;
        c.enabled = true;
        // Each entry compares a slot's counter with the previous poll: 0 to 2 gave 1 earlier, 2 to
        // 0 gives 2 here, 0 to 1 gives 1, and no change gives 0.
        assertArrayEquals(new int[] {2, 0, 1}, c.pollStateChanges());
        c.enabled = true;
        assertArrayEquals(new int[] {0, 0, 0}, c.pollStateChanges());
        // The array returned earlier is not reused for later results.
        assertArrayEquals(new int[] {1, 0, 0}, first);
    }

    static void await(PendingTask t) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, for the task to complete on the
        // executor.
        for (int i = 0; !t.complete && i < 500; i++) Thread.sleep(10);
        assertTrue(t.complete);
    }

    @Test
    public void eventReporting() throws Exception {
        var ex = Executors.newSingleThreadExecutor();
        var app = RuntimeEnvironment.getApplication();
        AdController c = AdController.create(app, ex, true), off = AdController.create(app, ex, false);
        // c's state holds the task created with it; none is queued on the same single-thread
        // executor.
        PendingTask source = (PendingTask) c.state, none = off.logEvent(3, 9L, null, "label", "details");
        await(source);
        var e = new IllegalStateException("boom");
        c.reportError(7, 5L, e);
        PendingTask t = c.logEvent(3, 9L, null, "label", "details");
        await(t);
        await(none);
        ex.shutdown();
        assertEquals(Boolean.TRUE, t.result);
        // Both events go through source's result in call order, so the error's key 7 comes before
        // the event's key 3.
        var w = ((Xl) source.result).written;
        assertEquals(List.of(7, 3), List.of(w.get(0).getKey(), w.get(1).getKey()));
        h4 x = w.get(0).getValue(), y = w.get(1).getValue();
        // The error event carries the package name, its time, AdController.loadRetries as version,
        // the stack trace text and the exception's class name; the plain event has time, label and
        // details but no trace.
        assertEquals(List.of(app.getPackageName(), 5L, AdController.loadRetries), List.of(x.packageName, x.timeMs, x.version));
        assertTrue(x.trace.startsWith(e.toString()) && x.trace.contains("\tat "));
        assertEquals("java.lang.IllegalStateException", x.exceptionClass);
        assertEquals(List.of(9L, "label", "details"), List.of(y.timeMs, y.label, y.details));
        assertTrue(y.trace == null && y.exceptionClass == null);
        // off: no event, Sq's answer
        assertEquals(Boolean.FALSE, none.result);
        // With reporting off the state task still completes, with a null result.
        assertNull(((PendingTask) off.state).result);
    }

    @Test
    public void audioTrackInfos() {
        var p = new zH();
        var q = new tH();
        var g = new Hc(6);
        int[] s = {5, 4, 3, 2, 1, 0};
        List<Object> want = new ArrayList<>();
        for (int i = 0; i < 6; i++) want.add(new pH(1, g, i, q, s[i], true, new oH(p)));
        assertEquals(want, new AdController(p, q, true, new int[] {0, 8}).a(1, g, s));
    }

    /**
     * level is the immersive level the proxy reports; calls keeps the last arguments of each audio
     * service method, by name.
     */
    static int level;
    static final Map<String, Object[]> calls = new HashMap<>();

    /** The platform Spatializer over an audio service that records its calls. */
    static Spatializer spatializer() {
        calls.clear();
        // Setting AudioManager's static service makes the Spatializer returned below talk to this
        // proxy.
        ReflectionHelpers.setStaticField(AudioManager.class, "sService", Proxy.newProxyInstance(
                IAudioService.class.getClassLoader(), new Class<?>[] {IAudioService.class}, (p, m, a) -> {
                    calls.put(m.getName(), a);
                    // Only the level and canBeSpatialized are answered; every other call is
                    // recorded and returns null.
                    return switch (m.getName()) {
                        case "getSpatializerImmersiveAudioLevel" -> level;
                        case "canBeSpatialized" -> true;
                        default -> null;
                    };
                }));
        return RuntimeEnvironment.getApplication().getSystemService(AudioManager.class).getSpatializer();
    }

    @After
    public void restoreAudio() {
        // Removes the proxy so later tests get the default audio service.
        ReflectionHelpers.setStaticField(AudioManager.class, "sService", null);
    }

    @Test
    public void spatializerListenerRegistersOnce() throws Exception {
        level = Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;
        // Level NONE leaves enabled false; a multichannel level sets it.
        assertFalse(new AdController(spatializer()).enabled);
        level = Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_MULTICHANNEL;
        AdController c = new AdController(spatializer());
        assertTrue(c.enabled);
        zH p = new zH();
        Looper main = Looper.getMainLooper();
        c.registerSpatializerListener(p, main);
        // Registering twice with the same listener and looper has to deliver a change only once.
        c.registerSpatializerListener(p, main);
        ((ISpatializerCallback) calls.get("registerSpatializerCallback")[0]).dispatchSpatializerEnabledChanged(true);
        shadowOf(main).idle();
        assertEquals(1, p.spatializerChanges);
    }

    @Test
    public void canSpatializeAsksWithTheFormatItBuilds() {
        AdController c = new AdController(spatializer());
        var at = new xv(new AudioAttributes.Builder().build());
        // Plain eac3 gives no channel mask, so nothing is asked of the service.
        assertFalse(c.canSpatialize(new O_2("audio/eac3", 16, 48000), at)); // no mask
        assertNull(calls.get("canBeSpatialized"));
        // eac3-joc with 16 channels is asked as 7.1.4 at the format's 48000 Hz.
        assertTrue(c.canSpatialize(new O_2("audio/eac3-joc", 16, 48000), at));
        asked(at, AudioFormat.CHANNEL_OUT_7POINT1POINT4, 48000);
        // 6 channels are asked as 5.1, and an unset rate of -1 is sent as 0.
        assertTrue(c.canSpatialize(new O_2("audio/eac3-joc", 6, -1), at));
        asked(at, AudioFormat.CHANNEL_OUT_5POINT1, 0);
    }

    static void asked(xv at, int mask, int rate) {
        Object[] a = calls.get("canBeSpatialized");
        AudioFormat f = (AudioFormat) a[1];
        // The attributes object the service received is checked by identity.
        assertSame(at.a().k, a[0]);
        assertEquals(List.of(AudioFormat.ENCODING_PCM_16BIT, mask, rate),
                List.of(f.getEncoding(), f.getChannelMask(), f.getSampleRate()));
    }
}
