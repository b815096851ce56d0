/*
 * Holds the process-wide ad state and the interstitial for one Context. loadAds goes through
 * AdManager2.initialize with loadInterstitial as its continuation. loadInterstitial in turn calls
 * loadAds while the SDK is not initialized, so an early request goes back through initialization
 * instead of loading. The static flags, locks, queued callbacks and dismissal times are shared
 * with AdInitCallback and AppOpenFullScreenCallback. show and scheduleCallback move ad work onto
 * the main looper's handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garlevel.edgelighting.PremiumManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One per process (AdManager2.getInstance). Loads and holds the interstitial, runs ad work on the
 * main thread and keeps the flags shared with the app-open ads (AppOpenManager).
 */
public final class AdManager {
    // The companion object, under the four names its callers use.
    public static final AdManager2 Companion = new AdManager2();
    public static final AdManager2 companion = Companion;
    public static final AdManager2 helper = Companion;
    public static final AdManager2 displayUtils = Companion;

    public static volatile AdManager instance;
    public static volatile Boolean testDeviceFlag;
    public static final Object flagLock = new Object();
    public static final Object initLock = new Object();
    /**
     * initialized and initializing are changed together under initLock by AdInitCallback, which
     * also empties pendingCallbacks there.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean initializing = new AtomicBoolean(false);
    public static final List<Function0> pendingCallbacks = new ArrayList<>();
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Set while any full-screen ad (interstitial or app-open) is on screen.
    public static final AtomicBoolean fullScreenAdShowing = new AtomicBoolean(false);
    /**
     * Same object as fullScreenAdShowing, so a write through either name is seen through both.
     */
    public static final AtomicBoolean fullScreenAdVisible = fullScreenAdShowing;
    // Elapsed realtime when the last interstitial and the last app-open ad were dismissed.
    public static final AtomicLong cooldownStart = new AtomicLong(0L);
    /**
     * Written by AppOpenFullScreenCallback when an app-open ad is dismissed.
     */
    public static final AtomicLong secondaryCooldownStart = new AtomicLong(0L);

    // The XOR-encoded ad unit ids (decoded by AdManager2.toHex); empty ids load no ads.
    private static final byte[] APP_OPEN_AD_UNIT = new byte[0];
    private static final byte[] INTERSTITIAL_AD_UNIT = new byte[0];
    private static final byte[] NATIVE_AD_UNIT = new byte[0];

    public final Context context;
    /**
     * Each id is decoded on its first getValue and then cached, so toHex runs at most once per
     * field per instance.
     */
    public final Lazy<String> appOpenAdUnitId;
    public final Lazy<String> interstitialAdUnitId;
    public final Lazy<String> nativeAdUnitId;
    /**
     * Null means no interstitial is held, which is what lets loadInterstitial start a new load.
     */
    public volatile Interstitial interstitial;
    /**
     * Guards against overlapping interstitial loads; every path after a successful compareAndSet
     * sets it back to false.
     */
    public final AtomicBoolean isLoadingInterstitial = new AtomicBoolean(false);
    public final AtomicBoolean isLoadingNativeAd = new AtomicBoolean(false);

    public AdManager(Context context) {
        this.context = context;
        this.appOpenAdUnitId = LazyKt.lazy(() -> AdManager2.toHex(APP_OPEN_AD_UNIT));
        this.interstitialAdUnitId = LazyKt.lazy(() -> AdManager2.toHex(INTERSTITIAL_AD_UNIT));
        this.nativeAdUnitId = LazyKt.lazy(() -> AdManager2.toHex(NATIVE_AD_UNIT));
    }

    /** Starts the ads SDK if needed and preloads an interstitial. */
    public final void loadAds() {
        AdManager2.initialize(context, () -> {
            loadInterstitial();
            return Unit.INSTANCE;
        });
    }

    /**
     * Loads one interstitial unless one is held or loading, or the user is premium. Before the SDK
     * is initialized the load waits for initialization.
     */
    public final void loadInterstitial() {
        // Premium users get no ads, so the method returns before touching any flag.
        if (PremiumManager.INSTANCE.isPremiumUser(context)) {
            return;
        }
        if (!initialized.get()) {
            // The continuation given to initialize calls this method again.
            loadAds();
            return;
        }
        // compareAndSet claims the flag atomically: of two callers racing here, only one sees
        // false and goes on, while the other returns.
        if (interstitial != null || !isLoadingInterstitial.compareAndSet(false, true)) {
            return;
        }
        String adUnitId = interstitialAdUnitId.getValue();
        // As for app-open ads, an empty ad unit id aborts the load and releases the flag.
        if (adUnitId.length() == 0) {
            isLoadingInterstitial.set(false);
            return;
        }
        AdLoadParams request = new AdLoadParams(new AdRequestBuilder((byte) 1));
        Interstitial.load(context, adUnitId, request, new AdLoadHandler() {
            @Override
            public void onAdLoaded(Object ad) {
                interstitial = (Interstitial) ad;
                isLoadingInterstitial.set(false);
            }

            @Override
            public void onAdFailedToLoad(AdLoadFailure adError) {
                // A failed load leaves nothing held, so the next loadInterstitial call can try
                // again.
                interstitial = null;
                isLoadingInterstitial.set(false);
                Log.e("AdManager", "Interstitial failed to load: " + adError.message);
            }
        });
    }

    /** Runs the ad step on the main thread: at once when called there, else posted. */
    public final void show(Function0 action) {
        // Comparing loopers tells whether the caller is already on the main thread; running inline
        // there keeps the step synchronous rather than deferred.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke();
        } else {
            mainHandler.post(new PostedAction(action, (byte) 0));
        }
    }

    /** Runs the callback on the main thread after the current work. */
    public final void scheduleCallback(Function0 callback) {
        // Unlike show, this posts even when called on the main thread, so the callback runs only
        // after the current message finishes.
        mainHandler.post(new PostedAction(callback, (byte) 0));
    }

    /** Drops the held interstitial; a later loadAds or show loads a new one. */
    public final void destroy() {
        // The field is read once into a local and cleared before the old ad is handled, so other
        // readers already see no interstitial.
        Interstitial held = interstitial;
        interstitial = null;
        if (held != null) {
            held.setCallback(null);
        }
        // Clearing the flag lets the next loadInterstitial start a fresh load even if one was in
        // flight.
        isLoadingInterstitial.set(false);
    }
}
