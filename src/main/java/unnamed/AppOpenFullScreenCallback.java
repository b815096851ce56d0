/*
 * Tracks one shown app-open ad held by an AppOpenManager. Showing and dismissal both record
 * elapsed realtime in manager.lastShownTime, and dismissal also records it in
 * AdManager.secondaryCooldownStart. Dismissal and a failed show both end in release, which resets
 * the shared state and asks for the next ad.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows one shown app-open ad. When it closes (or fails to show) the ad is dropped, both
 * showing flags are cleared and the next ad is loaded; the times start the one-minute app-open
 * gap and the two-minute interstitial cooldown.
 */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final LoadedAppOpenAd openAd;
    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(LoadedAppOpenAd openAd, AppOpenManager manager) {
        this.openAd = openAd;
        this.manager = manager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Elapsed realtime keeps counting through deep sleep and ignores wall-clock changes, so
        // gaps measured from it stay valid.
        manager.lastShownTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        long now = SystemClock.elapsedRealtime();
        manager.lastShownTime = now;
        AdManager.secondaryCooldownStart.set(now);
        release();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AppOpenManager", "App Open Ad failed to show: " + adError.getMessage());
        release();
    }

    private void release() {
        // Clearing the holder's callback means this instance gets no further events for this ad.
        openAd.callbackHolder.fullScreenContentCallback = null;
        // The identity check leaves alone a newer ad stored in the meantime; only the ad this
        // callback follows is dropped.
        if (manager.appOpenAd == openAd) {
            manager.appOpenAd = null;
        }
        manager.isShowingAd.set(false);
        AdManager.fullScreenAdShowing.set(false);
        manager.loadAd();
    }
}
