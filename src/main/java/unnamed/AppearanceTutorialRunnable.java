/*
 * Runs one step of the settings tutorial for the appearance section. run shows the swipe hint by
 * delegating to StyleTutorialRunnable, then sets itself as the OK listener. Because
 * setOnClickListener replaces any earlier listener, that order decides which handler the button
 * keeps. onClick stops the running animator. It then either ends the tutorial or hands the
 * spotlight, hand, instruction text, button and carousel to ScrollToSpotlightTask for the next
 * row.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;
import com.garlevel.edgelighting.SpotlightView;

/**
 * First visit of the appearance section: once the spotlight is on the clock style carousel, the
 * hint and a hand swiping sideways appear. OK moves the spotlight on to the "customize layout" row;
 * the OK there ends the tutorial.
 */
public final class AppearanceTutorialRunnable implements Runnable, View.OnClickListener {
    public final RecyclerView clockStylesList;
    public final SpotlightView spotlight;
    public final View swipeContainer;
    public final SettingsActivity activity;
    public final ImageView swipeHand;
    public final Button okButton;
    public final View customizeCanvasRow;

    public AppearanceTutorialRunnable(RecyclerView clockStylesList, SpotlightView spotlight, View swipeContainer,
            SettingsActivity activity, ImageView swipeHand, Button okButton, View customizeCanvasRow) {
        this.clockStylesList = clockStylesList;
        this.spotlight = spotlight;
        this.swipeContainer = swipeContainer;
        this.activity = activity;
        this.swipeHand = swipeHand;
        this.okButton = okButton;
        this.customizeCanvasRow = customizeCanvasRow;
    }

    @Override
    public final void run() {
        // The hint and the swiping hand appear as in the lighting section's tutorial; only OK
        // differs, so this runnable takes the button over.
        new StyleTutorialRunnable(this.clockStylesList, this.spotlight, this.swipeContainer, this.activity, this.swipeHand,
                this.okButton).run();
        // This must follow the delegated run, or any listener that run set would stay on the
        // button.
        this.okButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        // The activity's primaryAnimator is cancelled and cleared in both branches, before the
        // tutorial ends or moves on.
        if (activity.primaryAnimator != null) {
            activity.primaryAnimator.cancel();
            activity.primaryAnimator = null;
        }
        // A null row means there is no next step, so OK goes straight to dismissing the tutorial.
        if (this.customizeCanvasRow == null) {
            activity.dismissTutorial(this.spotlight);
            return;
        }
        // The view is passed to ScrollToSpotlightTask only when it really is a ScrollView; a
        // missing or different view is passed as null.
        View scrollView = activity.findViewById(R.id.settingsScrollView);
        // The instruction text is looked up inside the swipe container, not in the activity
        // layout.
        TextView instruction = (TextView) this.swipeContainer.findViewById(R.id.textInstruction);
        new ScrollToSpotlightTask(scrollView instanceof ScrollView ? (ScrollView) scrollView : null, this.customizeCanvasRow, activity,
                this.spotlight, this.swipeHand, instruction, this.okButton, this.clockStylesList).run();
    }
}
