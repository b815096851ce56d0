/*
 * Serves both as the posted tutorial step and as the button's click listener. run moves the
 * spotlight to the target row, hides the arrow, sets the hint and relabels the button. It then
 * installs itself as the button's click handler, so the next tap calls dismissTutorial.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;
import com.garlevel.edgelighting.SpotlightView;

/**
 * The next tutorial step, once the row is scrolled into view: the spotlight moves from the current
 * row to the target row with its hint, and the button ends the tutorial.
 */
public final class ShowSpotlightTask implements Runnable, View.OnClickListener {
    public final SettingsActivity activity;
    public final SpotlightView spotlight;
    public final View targetRow;
    public final ImageView spotlightArrow;
    public final TextView spotlightHint;
    public final Button nextButton;

    public ShowSpotlightTask(SettingsActivity activity, SpotlightView spotlight, View targetRow, ImageView spotlightArrow,
            TextView spotlightHint, Button nextButton, View currentRow) {
        this.activity = activity;
        this.spotlight = spotlight;
        this.targetRow = targetRow;
        this.spotlightArrow = spotlightArrow;
        this.spotlightHint = spotlightHint;
        this.nextButton = nextButton;
    }

    @Override
    public final void run() {
        // The step is skipped if the activity closed before the posted runnable ran.
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        this.spotlight.setTarget(this.targetRow);
        // This step points at a row, not a carousel, so the swiping hand goes away.
        if (this.spotlightArrow != null) {
            this.spotlightArrow.setVisibility(View.GONE);
        }
        if (this.spotlightHint != null) {
            this.spotlightHint.setText(R.string.tutorial_customize_canvas);
        }
        // Replacing the click listener here is what turns the button from the next-step action
        // into the finish action; without it the button would keep its previous behaviour.
        if (this.nextButton != null) {
            this.nextButton.setText(R.string.btn_got_it);
            this.nextButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View view) {
        this.activity.dismissTutorial(this.spotlight);
    }
}
