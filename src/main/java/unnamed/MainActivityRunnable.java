/*
 * Runnable that loads a native ad for MainActivity. It starts the ads SDK first when needed and
 * then runs itself again. Loads are serialized through the shared AdManager's isLoadingNativeAd
 * flag. Every outcome of a started load clears that flag. A successful load is handed to the
 * activity only if the activity still wants one.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.PremiumManager;

import kotlin.Unit;

/**
 * Posted by MainActivity.updateNativeAdVisibility when a native ad was asked for and none is
 * held (kind 0): loads one, once the ads SDK is initialized, and shows it on the main screen.
 */
public final class MainActivityRunnable implements Runnable {
    public final byte kind;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // No load when the activity is going away, already holds an ad, or the subscription
        // feature is unlocked.
        if (activity.isFinishing() || activity.isDestroyed() || activity.nativeAd != null
                || PremiumManager.INSTANCE.isFeatureUnlocked(activity, "check_subscription")) {
            return;
        }
        AdManager adManager = AdManager.Companion.getInstance(activity);
        if (!AdManager.initialized.get()) {
            // The callback reruns this whole method once initialization completes, so every check
            // above is made again.
            AdManager2.initialize(activity.getApplicationContext(), () -> {
                run();
                return Unit.INSTANCE;
            });
            return;
        }
        // One native load at a time; posts made while it runs are dropped.
        if (!adManager.isLoadingNativeAd.compareAndSet(false, true)) {
            return;
        }
        String adUnitId = adManager.nativeAdUnitId.getValue();
        // As for the other ad types, an empty ad unit id aborts the load and releases the flag.
        if (adUnitId.length() == 0) {
            adManager.isLoadingNativeAd.set(false);
            return;
        }
        AdLoader loader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> {
                    // The flag is released before the checks, so a discarded ad still frees the
                    // next load.
                    adManager.isLoadingNativeAd.set(false);
                    // Conditions may have changed during the load. An unwanted ad is destroyed
                    // rather than kept.
                    if (activity.isFinishing() || activity.isDestroyed() || activity.nativeAd != null
                            || PremiumManager.INSTANCE.isFeatureUnlocked(activity, "check_subscription")) {
                        ad.destroy();
                        return;
                    }
                    LoadedNativeAd nativeAd = (LoadedNativeAd) ad;
                    activity.nativeAd = nativeAd;
                    activity.loadNativeAd(nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(AdLoadFailure error) {
                        // Releasing the flag on failure lets a later post try again.
                        adManager.isLoadingNativeAd.set(false);
                        Log.e("MainActivity", "Native ad failed to load: " + error.message);
                    }
                })
                .build();
        loader.loadAd(new AdLoadParams(new AdRequestBuilder((byte) 1)));
    }
}
