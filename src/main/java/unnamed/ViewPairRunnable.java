/*
 * Runs one of two deferred view actions picked by a kind byte, so one Runnable class serves
 * several post and end-action sites. Any kind other than 19 hides both views. Kind 19 restarts a
 * pulse animation and keeps its handle on the activity.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.garlevel.edgelighting.SettingsActivity;

/**
 * Kinds 2 and 18 are fade-out end actions that take both views out of the layout. Kind 19 draws the
 * eye to a settings card once it is laid out: the card dims and comes back twice.
 */
public final class ViewPairRunnable implements Runnable {
    public final byte kind;
    /**
     * Holds the SettingsActivity for kind 19 and a View, possibly null, for every other kind; run
     * casts it to match.
     */
    public final Object first;
    public final View second;

    public ViewPairRunnable(Object first, View second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 19: {
                SettingsActivity activity = (SettingsActivity) this.first;
                // The runnable can fire after the screen has started closing, so it returns before
                // animating views of an activity that is going away.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                ObjectAnimator previous = activity.secondaryAnimator;
                // Cancelling the earlier pulse keeps two animators from writing alpha to the card
                // at the same time.
                if (previous != null) {
                    previous.cancel();
                }
                ObjectAnimator pulse = ObjectAnimator.ofFloat(this.second, View.ALPHA, 1.0f, 0.4f, 1.0f);
                pulse.setDuration(600L);
                // One repeat plays the 600 ms dim-and-restore twice, about 1200 ms in all.
                pulse.setRepeatCount(1);
                pulse.start();
                // Kept on the activity so onPause and onDestroy can stop it.
                activity.secondaryAnimator = pulse;
                return;
            }
            default: {
                // Every kind except 19 comes here, and either view may be null, so each is hidden
                // on its own.
                View first = (View) this.first;
                if (first != null) {
                    first.setVisibility(View.GONE);
                }
                if (this.second != null) {
                    this.second.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
