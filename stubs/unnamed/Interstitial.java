// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd as the recovered sources call it.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A blank interstitial. Every load succeeds on the main looper; show() reports the ad shown and
 * then dismissed, both on the main looper, through the callback set at that time.
 */
public class Interstitial {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdLoadParams request, AdLoadHandler callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new Interstitial()));
    }

    public void setCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Ignores the activity and opens no window, unlike InterstitialAd, which shows the ad over it
     * until the user closes it.
     */
    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            FullScreenContentCallback current = callback;
            if (current != null) {
                current.onAdShowedFullScreenContent();
            }
        });
        handler.post(() -> {
            FullScreenContentCallback current = callback;
            if (current != null) {
                current.onAdDismissedFullScreenContent();
            }
        });
    }
}
