// Stand-in for com.google.android.gms.ads.AdLoadCallback (the app-open and interstitial load callbacks) as the recovered sources call it.
package unnamed;

public abstract class AdLoadHandler {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadFailure adError) {
    }
}
