// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd as the recovered sources call it.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A blank app-open ad. Every load succeeds on the main looper; show() reports the ad shown and
 * then dismissed, both on the main looper, through the callback set at that time.
 */
public class LoadedAppOpenAd {
    public final CallbackHolder callbackHolder = new CallbackHolder();

    public static void load(Context context, String adUnitId, AdLoadParams request, AdLoadHandler callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new LoadedAppOpenAd()));
    }

    /**
     * Ignores the activity and shows nothing, unlike AppOpenAd, which shows the ad over it until
     * the user closes it.
     */
    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            FullScreenContentCallback callback = callbackHolder.fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        handler.post(() -> {
            FullScreenContentCallback callback = callbackHolder.fullScreenContentCallback;
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public static class CallbackHolder {
        public FullScreenContentCallback fullScreenContentCallback;
    }
}
