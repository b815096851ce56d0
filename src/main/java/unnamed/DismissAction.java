/*
 * Restores the screen when a dialog shown from MainActivity closes, and every branch clears the
 * activity's currentDialog. Kinds 0 and 1 fade the two given views back to full opacity over 250
 * ms and undim the settings screen if one is still referenced. Any other kind treats the views as
 * an animation view and a shimmer card and stops both.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.SettingsActivity;
import com.garlevel.edgelighting.ShimmerCardView;

import java.lang.ref.Reference;

public final class DismissAction implements DialogInterface.OnDismissListener {
    public final byte kind;
    /**
     * For kinds 0 and 1 this can be any view. For other kinds it must be a LottieAnimationView or
     * null, or the cast in onDismiss throws ClassCastException.
     */
    public final View topView;
    /**
     * Likewise, for other kinds this must be a ShimmerCardView or null.
     */
    public final View bottomView;
    public final MainActivity activity;

    public DismissAction(View topView, View bottomView, MainActivity activity, byte kind) {
        this.kind = kind;
        this.topView = topView;
        this.bottomView = bottomView;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0: {
                if (topView != null) {
                    topView.animate().alpha(1.0f).setDuration(250L).start();
                }
                if (bottomView != null) {
                    bottomView.animate().alpha(1.0f).setDuration(250L).start();
                }
                // The reference can be cleared, so get may return null. Both null cases are
                // skipped, and the settings screen then keeps its current dim state.
                Reference settingsRef = SettingsActivity.activeInstance;
                if (settingsRef != null) {
                    SettingsActivity settingsActivity = (SettingsActivity) settingsRef.get();
                    if (settingsActivity != null) {
                        settingsActivity.setSettingsDimmed(false, true);
                    }
                }
                activity.currentDialog = null;
                return;
            }
            case 1: {
                if (topView != null) {
                    topView.animate().alpha(1.0f).setDuration(250L).start();
                }
                if (bottomView != null) {
                    bottomView.animate().alpha(1.0f).setDuration(250L).start();
                }
                Reference settingsRef = SettingsActivity.activeInstance;
                if (settingsRef != null) {
                    SettingsActivity settingsActivity = (SettingsActivity) settingsRef.get();
                    if (settingsActivity != null) {
                        settingsActivity.setSettingsDimmed(false, true);
                    }
                }
                activity.currentDialog = null;
                return;
            }
            default:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) topView;
                ShimmerCardView shimmerCardView = (ShimmerCardView) bottomView;
                if (lottieAnimationView != null) {
                    lottieAnimationView.cancelAnimation();
                }
                if (shimmerCardView != null) {
                    // The flag is set before updateShimmer is called, so that call runs with
                    // shimmer disabled.
                    shimmerCardView.shimmerEnabled = false;
                    shimmerCardView.updateShimmer();
                }
                activity.currentDialog = null;
                return;
        }
    }
}
