/*
 * One click listener class serves two settings rows, picked by a kind byte, with three untyped
 * slots whose meaning depends on the kind. Kind 6 passes the click to the activity's premium gate.
 * Every other kind shows or hides a slider container and relabels its action link.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

/**
 * Kind 5 opens and closes the battery threshold slider under its "Change" link. Kind 6 is the
 * reminder interval row: a premium feature whose choice list opens once it is unlocked.
 */
public final class ViewsClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ViewsClickListener(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 6) {
            SettingsActivity activity = (SettingsActivity) this.first;
            // The gate gets the feature key, the title and message strings, an ActionTask of kind
            // 11 built from the second and third slots, and a SettingsAction of kind 4.
            activity.showPremiumGate("feature_reminder_interval", R.string.unlock_interval_title, R.string.unlock_interval_msg,
                    new ActionTask(activity, this.second, this.third, (byte) 11), new SettingsAction(activity, (byte) 4));
            return;
        }
        // For every kind other than 6 the slots are, in order, the slider container, the link
        // TextView and the activity used for string lookup.
        View sliderContainer = (View) this.first;
        TextView advancedAction = (TextView) this.second;
        SettingsActivity activity = (SettingsActivity) this.third;
        if (sliderContainer.getVisibility() == View.VISIBLE) {
            sliderContainer.setVisibility(View.GONE);
            advancedAction.setText(activity.getString(R.string.action_change));
        } else {
            // Setting alpha to 0 before making it visible lets the 200 ms animation fade the
            // slider in instead of popping it.
            sliderContainer.setAlpha(0.0f);
            sliderContainer.setVisibility(View.VISIBLE);
            sliderContainer.animate().alpha(1.0f).setDuration(200L).start();
            advancedAction.setText(activity.getString(R.string.action_done));
        }
    }
}
