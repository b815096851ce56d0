/*
 * Stores the result of an app-open ad load on the shared manager. Success keeps the ad and its
 * load time, failure clears the ad, and both paths end the loading flag.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

public final class AppOpenLoadListener extends AdLoadHandler {
    public final AppOpenManager manager;

    public AppOpenLoadListener(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(AdLoadFailure adError) {
        manager.appOpenAd = null;
        manager.isLoadingAd.set(false);
        Log.e("AppOpenManager", "App Open Ad failed to load: " + adError.message);
    }

    @Override
    public void onAdLoaded(Object ad) {
        LoadedAppOpenAd ad2 = (LoadedAppOpenAd) ad;
        manager.appOpenAd = ad2;
        // Elapsed-realtime keeps counting through sleep and ignores wall-clock changes.
        manager.loadTime = SystemClock.elapsedRealtime();
        manager.isLoadingAd.set(false);
    }
}
