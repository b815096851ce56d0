/*
 * The ad SDK calls this when one interstitial closes or fails to show, and both cases run
 * finish(). finish() detaches this callback, clears the shared flag that an ad is on screen,
 * starts loading the next interstitial, and schedules the caller's onDone. Only a close records
 * the cooldown start, read from the elapsed-time clock, which changes to the wall clock do not
 * move.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;

/**
 * Follows one shown interstitial. When it closes (or fails to show) the visible flag is cleared,
 * the next interstitial is loaded and the caller's onDone runs; a closed ad also starts the
 * two-minute cooldown.
 */
public final class AdCallback extends FullScreenContentCallback {
    public final Interstitial interstitial;
    public final AdManager adManager;
    public final Function0 onDone;

    public AdCallback(Interstitial interstitial, AdManager adManager, Function0 onDone) {
        this.interstitial = interstitial;
        this.adManager = adManager;
        this.onDone = onDone;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The cooldown start is recorded before finish, so it is already set when the next ad
        // loads and onDone is scheduled.
        AdManager.cooldownStart.set(SystemClock.elapsedRealtime());
        finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failure to show is logged but does not start the cooldown.
        Log.e("AdManager", "Interstitial failed to show: " + adError.getMessage());
        finish();
    }

    private void finish() {
        // Detaching stops this ad from reporting to this callback again.
        interstitial.setCallback(null);
        AdManager.fullScreenAdVisible.set(false);
        adManager.loadInterstitial();
        // onDone is not called directly here; it is wrapped in a kind 0 ShowAction and passed to
        // the manager's scheduleCallback.
        adManager.scheduleCallback(new ShowAction(onDone, (byte) 0));
    }
}
