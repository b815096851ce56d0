package unnamed;

import android.animation.ObjectAnimator;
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
        SettingsActivity activity = this.activity;
        this.swipeContainer.setAlpha(0.0f);
        this.swipeContainer.setVisibility(View.VISIBLE);
        this.swipeContainer.animate().alpha(1.0f).setDuration(300L).start();
        if (this.swipeHand != null) {
            // The hand sits on the middle of the carousel and swipes left and right.
            int[] listLocation = new int[2];
            int[] handParentLocation = new int[2];
            this.clockStylesList.getLocationInWindow(listLocation);
            ((View) this.swipeHand.getParent()).getLocationInWindow(handParentLocation);
            this.swipeHand.setX(listLocation[0] - handParentLocation[0] + (this.clockStylesList.getWidth() - this.swipeHand.getWidth()) / 2.0f);
            this.swipeHand.setY(listLocation[1] - handParentLocation[1] + this.clockStylesList.getHeight() / 2.0f);
            this.swipeHand.setVisibility(View.VISIBLE);
            if (activity.primaryAnimator != null) {
                activity.primaryAnimator.cancel();
            }
            float distance = activity.dpToPx(60);
            ObjectAnimator swipe = ObjectAnimator.ofFloat(this.swipeHand, View.TRANSLATION_X, distance, -distance);
            swipe.setDuration(900L);
            swipe.setRepeatCount(ObjectAnimator.INFINITE);
            swipe.setRepeatMode(ObjectAnimator.REVERSE);
            swipe.start();
            activity.primaryAnimator = swipe;
        }
        if (this.okButton != null) {
            this.okButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        if (activity.primaryAnimator != null) {
            activity.primaryAnimator.cancel();
            activity.primaryAnimator = null;
        }
        if (this.customizeCanvasRow == null) {
            activity.dismissTutorial(this.spotlight);
            return;
        }
        View scrollView = activity.findViewById(R.id.settingsScrollView);
        TextView instruction = (TextView) this.swipeContainer.findViewById(R.id.textInstruction);
        new ScrollToSpotlightTask(scrollView instanceof ScrollView ? (ScrollView) scrollView : null, this.customizeCanvasRow, activity,
                this.spotlight, this.swipeHand, instruction, this.okButton, this.clockStylesList).run();
    }
}
