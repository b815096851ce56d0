/*
 * Reacts to the dialog's dismissal however it happened, so a button, back or an outside tap all
 * restore the screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.garlevel.edgelighting.SettingsActivity;

/**
 * The settings flash-sale dialog closed: its animation stops and the settings behind it come back.
 */
public final class FlashSaleDismissListener implements DialogInterface.OnDismissListener {
    public final byte kind;
    public final LottieAnimationView flashAnimation;
    public final View topBar;
    public final View scrollView;

    public FlashSaleDismissListener(LottieAnimationView flashAnimation, View topBar, View scrollView, byte kind) {
        this.kind = kind;
        this.flashAnimation = flashAnimation;
        this.topBar = topBar;
        this.scrollView = scrollView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The animation view may be null; the undimming below runs either way.
        if (this.flashAnimation != null) {
            this.flashAnimation.cancelAnimation();
        }
        // false undoes the dimming applied while the dialog was showing.
        SettingsActivity.dimViewsIfPresent(this.topBar, this.scrollView, false);
    }
}
