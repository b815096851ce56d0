/*
 * Runs once the spotlight has settled on the carousel. It fades the hint in, places the hand and
 * starts it swiping, then arms the OK button with this same object. The swipe animator lives in
 * the activity's shared primaryAnimator slot, so only one looping animation runs at a time, and OK
 * can stop it from there.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.SettingsActivity;
import com.garlevel.edgelighting.SpotlightView;

/**
 * First visit of the lighting section: once the spotlight is on the style carousel, the hint and a
 * hand swiping sideways appear. OK ends the tutorial for good.
 */
public final class StyleTutorialRunnable implements Runnable, View.OnClickListener {
    public final RecyclerView stylesList;
    public final SpotlightView spotlight;
    public final View swipeContainer;
    public final SettingsActivity activity;
    public final View swipeHand;
    public final Button okButton;

    public StyleTutorialRunnable(RecyclerView stylesList, SpotlightView spotlight, View swipeContainer, SettingsActivity activity,
            View swipeHand, Button okButton) {
        this.stylesList = stylesList;
        this.spotlight = spotlight;
        this.swipeContainer = swipeContainer;
        this.activity = activity;
        this.swipeHand = swipeHand;
        this.okButton = okButton;
    }

    @Override
    public final void run() {
        SettingsActivity activity = this.activity;
        this.swipeContainer.setAlpha(0.0f);
        this.swipeContainer.setVisibility(View.VISIBLE);
        // The container is set to fully transparent before it becomes visible, so it fades in
        // instead of flashing on at full opacity.
        this.swipeContainer.animate().alpha(1.0f).setDuration(300L).start();
        if (this.swipeHand != null) {
            // The hand sits on the middle of the carousel and swipes left and right.
            int[] listLocation = new int[2];
            int[] handParentLocation = new int[2];
            this.stylesList.getLocationInWindow(listLocation);
            ((View) this.swipeHand.getParent()).getLocationInWindow(handParentLocation);
            // The carousel's window position is converted into the hand parent's coordinates, then
            // the hand is centred across the carousel. Example: list at x 40, parent at x 0, list
            // width 1000, hand width 100 gives 40 + 450 = 490.
            this.swipeHand.setX(listLocation[0] - handParentLocation[0] + (this.stylesList.getWidth() - this.swipeHand.getWidth()) / 2.0f);
            // Only the hand's top edge is placed on the carousel's vertical middle, so the hand
            // hangs below the centre line.
            this.swipeHand.setY(listLocation[1] - handParentLocation[1] + this.stylesList.getHeight() / 2.0f);
            this.swipeHand.setVisibility(View.VISIBLE);
            if (activity.primaryAnimator != null) {
                // Any earlier looping animator is stopped before the slot is overwritten, or it
                // would keep running with no reference left to cancel it.
                activity.primaryAnimator.cancel();
            }
            float distance = activity.dpToPx(60);
            // Each leg moves 60 dp from +distance to -distance in 900 ms. REVERSE mode then brings
            // it back, so the hand sweeps both ways without end.
            ObjectAnimator swipe = ObjectAnimator.ofFloat(this.swipeHand, View.TRANSLATION_X, distance, -distance);
            swipe.setDuration(900L);
            swipe.setRepeatCount(ObjectAnimator.INFINITE);
            swipe.setRepeatMode(ObjectAnimator.REVERSE);
            swipe.start();
            activity.primaryAnimator = swipe;
        }
        // OK is armed only here, so a tap before the hint appears does nothing through this
        // listener.
        this.okButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        // The animator is cancelled and the slot set to null, so later code does not cancel a
        // finished animation or take it for a running one.
        if (activity.primaryAnimator != null) {
            activity.primaryAnimator.cancel();
            activity.primaryAnimator = null;
        }
        this.spotlight.animate().alpha(0.0f).setDuration(250L).withEndAction(new ViewPairRunnable(this.spotlight, this.swipeHand, (byte) 2)).start();
        // This flag is written on OK alone, so a user who leaves before tapping OK sees the
        // tutorial again.
        activity.getPrefs().edit().putBoolean("seen_style_tutorial", true).apply();
    }
}
