/*
 * Click handler reused across several settings rows, with a mode byte selecting the row. Modes 0
 * to 3 flip the switch and store its new state under a SharedPreferences key with apply, then
 * update the row. Mode 0 swaps the subtitle and, when turned off, cancels the notification
 * service's reminder; modes 1 to 3 show or hide the dependent view. Any other mode writes its flag
 * only while the view is enabled.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.garlevel.edgelighting.NotificationService;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

public final class SettingsToggleListener implements View.OnClickListener {
    public final byte mode;

    public final View view;

    public final SwitchCompat toggle;

    public final SettingsActivity activity;

    public SettingsToggleListener(View view, SwitchCompat toggle, SettingsActivity activity) {
        // Fixed mode 4 sends every click from this constructor to the default branch.
        this.mode = 4;
        this.view = view;
        this.toggle = toggle;
        this.activity = activity;
    }

    public SettingsToggleListener(SwitchCompat toggle, SettingsActivity activity, View view, byte mode) {
        this.mode = mode;
        this.toggle = toggle;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        SettingsActivity activity = this.activity;
        SwitchCompat toggle = this.toggle;
        View view2 = this.view;
        switch (mode) {
            case 0: {
                // Flipping before isChecked means the stored value and the subtitle reflect the
                // switch's new state.
                toggle.toggle();
                boolean checked = toggle.isChecked();
                SharedPreferences preferences = activity.getPrefs();
                preferences.edit().putBoolean("ambient_enabled", checked).apply();
                String subtitle = activity.getString(checked ? R.string.status_ready : R.string.status_deactivated);
                SettingsActivity.setRowSubtitle(view2, subtitle);
                if (!checked) {
                    // getInstance may return null, in which case no reminder is cancelled.
                    NotificationService notificationService = NotificationService.Companion.getInstance();
                    if (notificationService != null) {
                        notificationService.cancelReminder(false);
                    }
                }
                return;
            }
            case 1: {
                toggle.toggle();
                boolean checked = toggle.isChecked();
                activity.getPrefs().edit().putBoolean("monochrome_icons", checked).apply();
                if (checked) {
                    view2.setVisibility(View.VISIBLE);
                    // Alpha is reset to 0 first so the 300 ms fade always starts transparent, even
                    // if the view was already visible.
                    view2.setAlpha(0.0f);
                    view2.animate().alpha(1.0f).setDuration(300).start();
                } else {
                    // Turning off hides the view at once, unlike the fade-out in mode 3.
                    view2.setVisibility(View.GONE);
                }
                return;
            }
            case 2: {
                toggle.toggle();
                boolean checked = toggle.isChecked();
                activity.getPrefs().edit().putBoolean("show_badge_counts", checked).apply();
                if (checked) {
                    view2.setVisibility(View.VISIBLE);
                    view2.setAlpha(0.0f);
                    view2.animate().alpha(1.0f).setDuration(300).start();
                } else {
                    view2.setVisibility(View.GONE);
                }
                return;
            }
            case 3: {
                toggle.toggle();
                boolean enabled = toggle.isChecked();
                activity.getPrefs().edit().putBoolean("flashlight_enabled", enabled).apply();
                if (enabled) {
                    view2.setVisibility(View.VISIBLE);
                    view2.setAlpha(0.0f);
                    view2.animate().alpha(1.0f).setDuration(300).start();
                } else {
                    // Hiding fades out over 200 ms and only then hands the view to ViewFadeAction,
                    // so it is not removed mid-fade.
                    view2.animate().alpha(0.0f).setDuration(200).withEndAction(new ViewFadeAction(view2, (byte) 5)).start();
                }
                return;
            }
            default: {
                // The row only reacts while it is enabled.
                if (view2.isEnabled()) {
                    toggle.toggle();
                    // The switch flips only after the enabled check, so a disabled row leaves both
                    // the switch and the stored flag unchanged.
                    activity.getPrefs().edit().putBoolean("colorful_weather_icons", toggle.isChecked()).apply();
                }
                return;
            }
        }
    }
}
