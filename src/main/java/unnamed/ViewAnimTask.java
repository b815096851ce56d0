/*
 * Runs one of two deferred view jobs: it ends a drag in the layout editor, or it shows the main
 * screen's tutorial. The constructor used fixes the kind and the meaning of the five untyped
 * fields, which run() casts back.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.PointF;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.garlevel.edgelighting.AmbientEditorActivity;
import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.SpotlightView;

import java.util.List;
import java.util.Map;

/**
 * Two deferred view tasks. Kind 0 ends a drag in the layout editor: the dropped element and the
 * elements it pushed aside are set to their resolved positions, which become the new snapshot.
 * Kind 1 shows the main screen's first-run tutorial under the spotlight: the hint fades in, the
 * hand pulses and OK closes the tutorial.
 */
public final class ViewAnimTask implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 0: positions maps view ids to the resolved PointF positions.
     */
    public ViewAnimTask(View view, PointF finalPosition, List allViews, AmbientEditorActivity activity, Map positions) {
        this.kind = 0;
        this.first = view;
        this.second = finalPosition;
        this.third = allViews;
        this.fourth = activity;
        this.fifth = positions;
    }

    public ViewAnimTask(MainActivity activity, SpotlightView spotlight, View tutorialContainer, ImageView handIcon, Button okButton) {
        this.kind = 1;
        this.first = activity;
        this.second = spotlight;
        this.third = tutorialContainer;
        this.fourth = handIcon;
        this.fifth = okButton;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            View dropped = (View) this.first;
            PointF finalPosition = (PointF) this.second;
            AmbientEditorActivity activity = (AmbientEditorActivity) this.fourth;
            Map positions = (Map) this.fifth;
            dropped.setX(finalPosition.x);
            dropped.setY(finalPosition.y);
            for (Object element : (List) this.third) {
                View view = (View) element;
                // Positions are looked up by view id. Views without an entry, hidden views and the
                // dropped view itself are left where they are.
                PointF position = (PointF) positions.get(view.getId());
                if (view != dropped && view.getVisibility() == View.VISIBLE && position != null) {
                    // A running animation is cancelled first, or it would keep moving the view
                    // away from the position set here.
                    view.animate().cancel();
                    view.setX(position.x);
                    view.setY(position.y);
                }
            }
            // Every element now rests where the drag put it, so nothing is left to restore.
            activity.cachedValues.clear();
            // The snapshot is taken only after all views are placed, so the next drag starts from
            // these positions.
            activity.snapshotPositions();
            if (activity.selectedView == dropped) {
                // The selection box is refitted only when the dropped view is still the selected
                // one.
                activity.fitSelectionBox(dropped);
            }
            return;
        }
        MainActivity activity = (MainActivity) this.first;
        SpotlightView spotlight = (SpotlightView) this.second;
        View tutorialContainer = (View) this.third;
        ImageView handIcon = (ImageView) this.fourth;
        Button okButton = (Button) this.fifth;
        tutorialContainer.setAlpha(0.0f);
        tutorialContainer.setVisibility(View.VISIBLE);
        tutorialContainer.animate().alpha(1.0f).setDuration(300L).start();
        // The hand sits over the spotlight's hole (in the spotlight's coordinates).
        float offsetX = handIcon.getParent() == spotlight ? 0f : spotlight.getX();
        float offsetY = handIcon.getParent() == spotlight ? 0f : spotlight.getY();
        handIcon.setX(spotlight.hole.centerX() - handIcon.getWidth() / 2f + offsetX);
        // Only the hand's top edge is put on the hole's centre, so the hand hangs below it.
        handIcon.setY(spotlight.hole.centerY() + offsetY);
        handIcon.setVisibility(View.VISIBLE);
        if (activity.pulseAnimator != null) {
            // Any earlier pulse is stopped before the activity's slot is replaced.
            activity.pulseAnimator.cancel();
        }
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(handIcon,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.85f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.85f));
        // The hand shrinks to 85 percent in 700 ms and grows back, looping until it is cancelled.
        pulse.setDuration(700L);
        pulse.setRepeatCount(ObjectAnimator.INFINITE);
        pulse.setRepeatMode(ObjectAnimator.REVERSE);
        pulse.start();
        activity.pulseAnimator = pulse;
        okButton.setOnClickListener(new StyleClickListener(activity, spotlight, (byte) 6));
    }
}
