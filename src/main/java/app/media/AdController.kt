/*
 * Packs several unrelated roles into one class whose four fields mean something different for each
 * constructor: an interstitial ad loader and shower, a Custom Tabs intent builder, a cache of
 * prepared animation frames, a per-slot active/inactive change tracker, a spatializer helper, a
 * track-selection builder and an event logger that chains work onto a PendingTask. Each method
 * casts host, helper and state to the types its matching constructor stored, so a method may only
 * be called on an instance built by that constructor, or a cast fails at run time. The frame-cache
 * methods are synchronized on the instance and close every CloseableReference they do not hand
 * back to the caller.
 */
package app.media

import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import animation.AnimatedFrameCache
import animation.Callbacks
import app.gallery.AppInterfaces
import app.gallery.FullScreenAdListener
import app.gallery.GlobalState
import app.gallery.InterstitialLoadCallback
import app.gallery.UnitAction
import browser.LocaleHelper
import browser.SessionBinder
import client.ContentCallbackWrapper
import colors.ColorParams
import com.entertainment.powerprayer.quotes.MainActivity
import com.facebook.common.logging.FLog
import com.facebook.common.references.CloseableReference
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.Bm
import com.google.android.gms.internal.ads.Hc
import com.google.android.gms.internal.ads.Hv
import com.google.android.gms.internal.ads.I3_2
import com.google.android.gms.internal.ads.O_2
import com.google.android.gms.internal.ads.Sq
import com.google.android.gms.internal.ads.Xl
import com.google.android.gms.internal.ads.bu
import com.google.android.gms.internal.ads.ep
import com.google.android.gms.internal.ads.h4
import com.google.android.gms.internal.ads.ia
import com.google.android.gms.internal.ads.kv
import com.google.android.gms.internal.ads.oH
import com.google.android.gms.internal.ads.pH
import com.google.android.gms.internal.ads.qv
import com.google.android.gms.internal.ads.tH
import com.google.android.gms.internal.ads.uH
import com.google.android.gms.internal.ads.v3_2
import com.google.android.gms.internal.ads.wH
import com.google.android.gms.internal.ads.xv
import com.google.android.gms.internal.ads.y3_2
import com.google.android.gms.internal.ads.zH
import frames.FrameCache
import kotlin.jvm.internal.Lambda
import images.Quality
import images.StaticBitmap
import keys.FrameKey
import memory.CountingMemoryCache
import reporting.EventWriter
import settings.AdSettings
import support.EntryMap
import tabs.TabSession
import tasks.ContinuationListener
import tasks.PendingTask
import tasks.TaskSource
import util.AdLog
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Arrays
import java.util.concurrent.ExecutorService

/**
 * Implements FrameCache through clear, getCachedFrame, getFirstFrame, getPreparedFrame,
 * prepareFrame, contains and cachePreparedFrame; the override a comes from wH.
 */
class AdController : FrameCache, wH {
    /**
     * Holds a Context, Intent, Spatializer, AnimatedFrameCache, activity, LongArray or zH,
     * depending on the constructor; as a val it is fixed once built.
     */
    @JvmField
    val host: Any?

    @JvmField
    var helper: Any? = null

    /**
     * Its meaning depends on the role: the instant-apps flag for Custom Tabs, a pending-change
     * flag for pollStateChanges, frame reuse for getFirstFrame, continue-after-ad for
     * loadInterstitial, and whether logEvent builds an event.
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * Holds the role's mutable object, such as the last cached frame, the ActivityOptions, the
     * change array, the PendingTask or the ad completion callback.
     */
    @JvmField
    var state: Any? = null

    /**
     * Logger role, used by create: logEvent queues its work behind the task and runs it on the
     * executor.
     */
    constructor(context: Context, executor: ExecutorService, task: PendingTask, enabled: Boolean) {
        host = context
        helper = executor
        state = task
        this.enabled = enabled
    }

    /**
     * Builds one pH per track of the group, each sharing the same oH built from the player and the
     * stored parameters and flag.
     */
    override fun a(index: Int, group: Hc, supports: IntArray): Hv {
        val player = host as zH
        val h = oH(player)
        val formatSupport = (state as IntArray)[index]
        bu.o("initialCapacity", 4)
        var selections = arrayOfNulls<Any>(4)
        var trackIndex = 0
        var count = 0
        // Loops once per index below group.a and reads supports at the same index, so supports
        // must be at least that long.
        while (trackIndex < group.a) {
            val support = supports[trackIndex]
            val params = helper as tH
            val flag = enabled
            val selection = pH(index, group, trackIndex, params, support, flag, h)
            val length = selections.size
            val newCount = count + 1
            // The array is copied only when the capacity returned for count + 1 exceeds its size.
            // Any slots past count stay null, which is why qv.k is given count.
            val capacity = kv.d(length, newCount)
            if (capacity > length) {
                selections = Arrays.copyOf(selections, capacity)
            }
            selections[count] = selection
            trackIndex++
            count = newCount
        }
        return qv.k(count, selections)
    }

    /**
     * Requires the Intent host from the no-argument or TabSession constructor.
     */
    fun buildCustomTabIntent(): CustomTabsIntent {
        val intent = host as Intent
        val hasSession = intent.hasExtra("android.support.customtabs.extra.SESSION")
        // A null binder is stored when no session was attached, so the session extra key is always
        // present.
        if (!hasSession) {
            val extras = Bundle()
            extras.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(extras)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", enabled)
        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val sdk = Build.VERSION.SDK_INT
        // Accept-Language is added only when a language is known and the caller's header bundle
        // does not already set it.
        val language = LocaleHelper.acceptLanguage()
        if (!TextUtils.isEmpty(language)) {
            val headers: Bundle? = if (intent.hasExtra("com.android.browser.headers")) {
                intent.getBundleExtra("com.android.browser.headers")
            } else {
                Bundle()
            }
            if (!headers!!.containsKey("Accept-Language")) {
                headers.putString("Accept-Language", language)
                intent.putExtra("com.android.browser.headers", headers)
            }
        }
        // On API 34 and up, basic ActivityOptions are created once and kept in state, so later
        // calls reuse them with identity sharing turned off.
        if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if ((state as ActivityOptions?) == null) {
                state = ActivityOptions.makeBasic()
            }
            (state as ActivityOptions).setShareIdentityEnabled(false)
        }
        val options = state as ActivityOptions?
        val optionsBundle: Bundle? = if (options != null) options.toBundle() else null
        return CustomTabsIntent(intent, 10, optionsBundle)
    }

    /**
     * Every pending prepared frame is closed before the array is emptied, because clear on its own
     * would drop the references without closing them.
     */
    @Synchronized
    override fun clear() {
        CloseableReference.closeSafely(state as CloseableReference<*>?)
        state = null
        var i = 0
        while (i < (helper as SparseArray<*>).size()) {
            CloseableReference.closeSafely((helper as SparseArray<*>).valueAt(i) as CloseableReference<*>?)
            i++
        }
        (helper as SparseArray<*>).clear()
    }

    /**
     * The clone lets unwrapPreparedFrame close its own copy while state keeps the original; the
     * result is null when no frame is cached.
     */
    @Synchronized
    override fun getCachedFrame(): CloseableReference<*>? {
        return unwrapPreparedFrame(CloseableReference.cloneOrNull(state as CloseableReference<*>?))
    }

    // Per slot: 1 = became active, 2 = became inactive, 0 = unchanged
    fun pollStateChanges(): IntArray? {
        // Reports only when enabled marks counts as changed. Example: counts [3, 0] with previous
        // [false, true] gives [1, 2], and previous becomes [true, false]. A second poll without a
        // new flag returns null.
        synchronized(this) {
            if (enabled) {
                val counts = host as LongArray
                var index = 0
                for (count in counts) {
                    val next = index + 1
                    var change = 1
                    val active: Boolean = count > 0L
                    val previous = helper as BooleanArray
                    if (active != previous[index]) {
                        val changes = state as IntArray
                        if (!active) {
                            change = 2
                        }
                        changes[index] = change
                    } else {
                        (state as IntArray)[index] = 0
                    }
                    previous[index] = active
                    index = next
                }
                enabled = false
                // A clone is returned so the caller cannot change the array reused on the next
                // poll.
                return (state as IntArray).clone()
            }
        }
        return null
    }

    /**
     * A load starts only when ads are on, no ad is held and no load is running. The
     * non-short-circuit and evaluates all three; otherwise, with enabled set, the flow continues
     * directly.
     */
    fun loadInterstitial() {
        if (AdSettings.adsEnabled and (GlobalState.interstitialAd == null) and !AdSettings.loading) {
            val builder = AdRequest.Builder()
            val request = AdRequest(builder)
            val activity = host as FragmentActivity
            InterstitialAd.load(
                activity,
                "ca-app-pub-0000000000000000/0000000000",
                request,
                InterstitialLoadCallback(this)
            )
        } else if (enabled) {
            (helper as MainActivity).continueAfterAd()
        }
    }

    /**
     * Returns null when reuse is off; otherwise the entry the cache gives up for reuse is
     * unwrapped and closed.
     */
    @Synchronized
    override fun getFirstFrame(): CloseableReference<*>? {
        if (!enabled) {
            return null
        }
        return unwrapPreparedFrame((host as AnimatedFrameCache).takeForReuse())
    }

    /**
     * Looks the frame up in the backing cache under the key of image and frame number; the fetched
     * reference is closed after unwrapping.
     */
    @Synchronized
    override fun getPreparedFrame(frame: Int): CloseableReference<*>? {
        val cache = host as AnimatedFrameCache
        val key = FrameKey(cache.imageKey as CacheKey, frame)
        return unwrapPreparedFrame((cache.backingCache as CountingMemoryCache).get(key))
    }

    /**
     * Any pending prepared entry for this frame is dropped first. The previous cached frame is
     * then closed and replaced by the reference the backing cache returns, so getCachedFrame
     * always sees the most recent frame.
     */
    @Synchronized
    override fun prepareFrame(frame: Int, ref: CloseableReference<*>) {
        removePreparedFrame(frame)
        var bitmapRef: CloseableReference<*>? = null
        try {
            bitmapRef = CloseableReference.of(StaticBitmap(ref, Quality.FULL, 0, 0))
            if (bitmapRef != null) {
                CloseableReference.closeSafely(state as CloseableReference<*>?)
                val cache = host as AnimatedFrameCache
                val key = FrameKey(cache.imageKey as CacheKey, frame)
                state = (cache.backingCache as CountingMemoryCache).cache(
                    key,
                    bitmapRef,
                    cache.entryObserver
                )
            }
        } finally {
            // The local wrapper is closed whether or not caching throws; only the reference
            // returned by cache is kept.
            CloseableReference.closeSafely(bitmapRef)
        }
    }

    fun showInterstitial(onFinished: Function0<*>) {
        // Stored before any branch so the full-screen listener can run it once the ad shows.
        state = onFinished as Lambda<*>
        // Skips showing when ads are off or the cooldown after a shown ad is active. The callback runs at
        // once so the flow never stalls.
        if (!AdSettings.adsEnabled or !(GlobalState.cooldownTimer == null || !GlobalState.adCooldownActive)) {
            onFinished.invoke()
            return
        }
        // With an ad held, the listener is attached through the remote content callback. A
        // RemoteException is only logged, and showing is still attempted.
        val ad = GlobalState.interstitialAd
        if (ad != null) {
            val listener = FullScreenAdListener(this)
            val impl = ad as ia
            try {
                val remote = impl.c
                if (remote != null) {
                    remote.setContentCallback(ContentCallbackWrapper(listener))
                }
            } catch (e: RemoteException) {
                AdLog.warn("#007 Could not call remote method.", e)
            }
            // The global is read again before showing; if it is null by then, only a debug line is
            // logged and onFinished is not run here.
            val current = GlobalState.interstitialAd
            if (current != null) {
                val activity = host as FragmentActivity
                current.show(activity)
            } else {
                Log.d("GALLERY_APP", "The interstitial ad wasn't ready yet.")
            }
        } else {
            // Without an ad, a load is started for next time and the stored callback runs at once.
            loadInterstitial()
            Log.d("ERROR", "The interstitial wasn't loaded yet. Loading it now and will show it next time.")
            (state as Function0<*>).invoke()
        }
    }

    /**
     * Does nothing for a frame with no pending entry; otherwise the entry is removed from the
     * array before its reference is closed.
     */
    @Synchronized
    fun removePreparedFrame(frame: Int) {
        val frames = helper as SparseArray<*>
        val ref = frames.get(frame) as CloseableReference<*>?
        if (ref != null) {
            frames.delete(frame)
            CloseableReference.closeSafely(ref)
            FLog.v(
                AdController::class.java,
                "removePreparedReference(%d) removed. Pending frames: %s",
                frame,
                frames
            )
        }
    }

    /**
     * Locks are taken in the order instance, backing cache, entry map. Only the key's presence is
     * checked, not whether its value is still valid.
     */
    @Synchronized
    override fun contains(frame: Int): Boolean {
        val cache = host as AnimatedFrameCache
        val backing = cache.backingCache as CountingMemoryCache
        val key = FrameKey(cache.imageKey as CacheKey, frame)
        return synchronized(backing) {
            val entries = backing.entries as EntryMap
            synchronized(entries) {
                (entries.map as LinkedHashMap<*, *>).containsKey(key)
            }
        }
    }

    /**
     * Unlike prepareFrame, this leaves state alone. It replaces and closes the pending entry for
     * the frame, but only when the backing cache returns a valid reference.
     */
    @Synchronized
    override fun cachePreparedFrame(frame: Int, ref: CloseableReference<*>) {
        var bitmapRef: CloseableReference<*>? = null
        try {
            bitmapRef = CloseableReference.of(StaticBitmap(ref, Quality.FULL, 0, 0))
            if (bitmapRef == null) {
                return
            }
            val cache = host as AnimatedFrameCache
            val key = FrameKey(cache.imageKey as CacheKey, frame)
            val cached = (cache.backingCache as CountingMemoryCache).cache(
                key,
                bitmapRef,
                cache.entryObserver
            )
            if (CloseableReference.isValid(cached)) {
                @Suppress("UNCHECKED_CAST")
                val frames = helper as SparseArray<Any?>
                CloseableReference.closeSafely(frames.get(frame) as CloseableReference<*>?)
                frames.put(frame, cached)
                FLog.v(
                    AdController::class.java,
                    "cachePreparedFrame(%d) cached. Pending frames: %s",
                    frame,
                    frames
                )
            }
        } finally {
            CloseableReference.closeSafely(bitmapRef)
        }
    }

    /**
     * Registers at most once: after the first call, state and helper are set, so later calls do
     * nothing. Listener callbacks go through a Handler on the given looper.
     */
    fun registerSpatializerListener(player: zH, looper: Looper) {
        if ((state as uH?) == null && (helper as Handler?) == null) {
            state = uH(player)
            val handler = Handler(looper)
            helper = handler
            (host as Spatializer).addOnSpatializerStateChangedListener(y3_2(handler, 2), state as uH)
        }
    }

    /**
     * Shorthand for logEvent with no label or details.
     */
    fun reportError(code: Int, timeMs: Long, error: Exception?) {
        logEvent(code, timeMs, error, null, null)
    }

    /**
     * Note that the argument order is time first, then code, the reverse of reportError.
     */
    fun reportPlayback(timeMs: Long, code: Int) {
        logEvent(code, timeMs, null, null, null)
    }

    /**
     * An eac3-joc format reporting 16 channels is mapped with 12 channels instead. A zero mask
     * means no usable layout, so the answer is false without asking the Spatializer.
     */
    fun canSpatialize(format: O_2, attributes: xv): Boolean {
        val isJoc = "audio/eac3-joc" == format.m
        val channels = format.A
        val mask = ep.n(if (isJoc && channels == 16) 12 else channels)
        if (mask == 0) {
            return false
        }
        val builder = AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(mask)
        val sampleRate = format.B
        // The sample rate is left unset when the format reports -1.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate)
        }
        return (host as Spatializer).canBeSpatialized(attributes.a().k as AudioAttributes, builder.build())
    }

    /**
     * Returns a task that completes after the source task and the chained work finish on the
     * executor.
     */
    fun logEvent(
        code: Int,
        timeMs: Long,
        error: Exception?,
        label: String?,
        details: String?
    ): PendingTask {
        // When disabled, no event is built; only the Sq continuation is chained onto the source
        // task.
        if (!enabled) {
            val source = state as PendingTask
            val executor = helper as ExecutorService
            val continuation = Sq(2, 0.toByte())
            val result = PendingTask()
            val listener = ContinuationListener(executor, continuation, result, 0)
            source.listeners.add(listener)
            source.flush()
            return result
        }
        val context = host as Context
        // Each field write on the builder is preceded by builder.d(); keep that pairing when
        // adding fields.
        val builder = h4.z()
        val packageName = context.packageName
        builder.d()
        h4.A(builder.k as h4, packageName)
        builder.d()
        h4.E(builder.k, timeMs)
        // The current value of the shared loadRetries counter is copied into every event.
        val version = loadRetries
        builder.d()
        h4.G(builder.k, version)
        if (error != null) {
            // The full stack trace and the exception class name are recorded only when an error is
            // given.
            val writer = StringWriter()
            error.printStackTrace(PrintWriter(writer))
            val trace = writer.toString()
            builder.d()
            h4.F(builder.k, trace)
            val name = error.javaClass.name
            builder.d()
            h4.D(builder.k, name)
        }
        if (details != null) {
            builder.d()
            h4.B(builder.k, details)
        }
        if (label != null) {
            builder.d()
            h4.C(builder.k, label)
        }
        val source = state as PendingTask
        val executor = helper as ExecutorService
        // EventWriter gets the built event and the code, and runs after the source task completes.
        val writerTask = EventWriter(builder, code)
        val result = PendingTask()
        val listener = ContinuationListener(executor, writerTask, result, 0)
        source.listeners.add(listener)
        source.flush()
        return result
    }

    /**
     * Only state is set; every other field keeps its default.
     */
    constructor(action: I3_2) {
        enabled = false
        host = null
        helper = null
        state = action
    }

    /**
     * Track-selection role, used by a; supports is read there as per-renderer values by index.
     */
    constructor(player: zH, params: tH, enabled: Boolean, supports: IntArray) {
        host = player
        helper = params
        this.enabled = enabled
        state = supports
    }

    constructor(owner: Any, listener: v3_2) {
        enabled = false
        host = owner
        helper = listener
        state = null
    }

    /**
     * state and helper stay null here, which registerSpatializerListener relies on to register
     * once.
     */
    constructor(spatializer: Spatializer) {
        host = spatializer
        // Any level other than none enables spatialization.
        enabled = spatializer.immersiveAudioLevel != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE
    }

    /**
     * Ad role: enabled lets loadInterstitial continue when no load starts, and state holds a
     * default action until showInterstitial stores its callback. Loading begins at construction.
     */
    constructor(activity: FragmentActivity?, appInterfaces: AppInterfaces) {
        host = activity
        helper = appInterfaces
        enabled = true
        state = UnitAction.DEFAULT_ACTION
        loadInterstitial()
    }

    /**
     * Frame-cache role: helper holds pending prepared frames by frame number, and state later
     * holds the last cached frame.
     */
    constructor(cache: AnimatedFrameCache, enabled: Boolean) {
        host = cache
        this.enabled = enabled
        helper = SparseArray<Any?>()
    }

    constructor(context: Context, name: String?, callback: EntryMap, enabled: Boolean) {
        host = context
        helper = name
        state = callback
        this.enabled = enabled
    }

    /**
     * Custom Tabs role without a session; buildCustomTabIntent later stores a null session binder.
     */
    constructor() {
        host = Intent("android.intent.action.VIEW")
        helper = ColorParams()
        enabled = true
    }

    /**
     * Change-tracker role: all slots start inactive, and enabled starts false, so polls return
     * null until the flag is set.
     */
    constructor(size: Int) {
        host = LongArray(size)
        helper = BooleanArray(size)
        state = IntArray(size)
    }

    /**
     * With a session, the intent is pinned to the session's package and carries its binder.
     */
    constructor(session: TabSession?) {
        host = Intent("android.intent.action.VIEW")
        helper = ColorParams()
        enabled = true
        if (session != null) {
            host.setPackage((session.componentName as ComponentName).packageName)
            val binder = session.binder
            val extras = Bundle()
            extras.putBinder("android.support.customtabs.extra.SESSION", binder)
            host.putExtras(extras)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var loadRetries = 1

        @JvmStatic
        fun unwrapPreparedFrame(ref: CloseableReference<*>?): CloseableReference<*>? {
            try {
                if (!CloseableReference.isValid(ref) || ref!!.get() !is StaticBitmap) {
                    return null
                }
                val bitmap = ref.get() as StaticBitmap
                synchronized(bitmap) {
                    return CloseableReference.cloneOrNull(bitmap.bitmapRef)
                }
            } finally {
                CloseableReference.closeSafely(ref)
            }
        }

        @JvmStatic
        fun create(context: Context, executorService: ExecutorService, enabled: Boolean): AdController {
            val source = TaskSource()
            if (enabled) {
                executorService.execute(Xl(context, 15, source))
            } else {
                executorService.execute(Bm(source, 15))
            }
            return AdController(context, executorService, source.task, enabled)
        }
    }
}
