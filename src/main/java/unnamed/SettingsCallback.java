/*
 * One callback class serves three settings actions, chosen by a kind fixed at construction, and
 * casts its four stored objects to the types each action needs. Kind 0 applies a chosen reminder
 * interval, and kind 1 reacts to whether a PIN was saved. Any other kind forwards a picked value
 * and closes a Compose overlay. Every path returns Unit.INSTANCE, as a Kotlin Function1 returning
 * Unit expects.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;

import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.NotificationService;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsCallback implements Function1 {
    /**
     * Selects the branch in invoke; what holder, host, view and data hold depends on this value.
     */
    public final byte kind;
    public final Object holder;
    public final KeyEvent.Callback host;
    public final View view;
    public final Object data;

    public SettingsCallback(Object holder, KeyEvent.Callback host, View view, Object data, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.host = host;
        this.view = view;
        this.data = data;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                long[] intervals = (long[]) this.holder;
                SettingsActivity settingsActivity = (SettingsActivity) this.host;
                View valueView = (View) this.data;
                // The value is an index into the interval array, so it must lie within the array's
                // bounds.
                int index = ((Integer) value).intValue();
                long interval = intervals[index];
                // The exact-alarm permission is checked only on Android 12 and later, and only
                // when reminders are being turned on.
                if (interval > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Object systemService = settingsActivity.getSystemService("alarm");
                    AlarmManager alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
                    if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                        // The interval is parked on the activity and not written to prefs, because
                        // this path returns before the save below.
                        settingsActivity.pendingReminderInterval = interval;
                        MainActivity.isActive = true;
                        Toast.makeText(settingsActivity, settingsActivity.getString(R.string.msg_exact_alarm_permission_required), Toast.LENGTH_LONG).show();
                        try {
                            Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                            intent.setData(Uri.parse("package:" + settingsActivity.getPackageName()));
                            settingsActivity.startActivity(intent);
                            return Unit.INSTANCE;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Reaching this line means no permission is missing, so any parked interval is
                // cleared, the choice is saved, and the revoked-reminder warning flag is reset.
                settingsActivity.pendingReminderInterval = 0;
                settingsActivity.getPrefs().edit().putLong("reminder_interval", interval).putBoolean("warn_reminder_revoked", false).apply();
                // Turning reminders off also cancels the reminder on the running service, if an
                // instance exists; failures are only logged.
                if (interval == 0) {
                    try {
                        NotificationService instance = NotificationService.Companion.getInstance();
                        if (instance != null) {
                            instance.cancelReminder(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String subtitle;
                if (interval == 0) {
                    subtitle = settingsActivity.getString(R.string.option_disabled);
                } else if (interval < 60000) {
                    subtitle = settingsActivity.getString(R.string.fmt_seconds, new Object[]{Long.valueOf(interval / 1000)});
                } else {
                    subtitle = settingsActivity.getString(R.string.fmt_minutes, new Object[]{Long.valueOf(interval / 60000)});
                }
                subtitle.getClass();
                SettingsActivity.setRowSubtitle(this.view, subtitle);
                // The dependent row is disabled and dimmed to half opacity while reminders are
                // off.
                boolean enabled = interval > 0;
                valueView.setEnabled(enabled);
                valueView.setAlpha(enabled ? 1.0f : 0.5f);
                return Unit.INSTANCE;
            case 1:
                SwitchCompat detailedView = (SwitchCompat) this.holder;
                SettingsActivity activity = (SettingsActivity) this.host;
                View authPasscodeColumn = (View) this.data;
                boolean pinSaved = ((Boolean) value).booleanValue();
                // On success, detailed view and privacy mode are switched on together and premium
                // rows are locked; on failure, the switch is reverted and nothing is saved.
                if (pinSaved) {
                    detailedView.setChecked(true);
                    activity.getPrefs().edit().putBoolean("detailed_view_enabled", true).putBoolean("privacy_mode_enabled", true).apply();
                    SettingsActivity.updateAuthTimeoutVisibility(this.view, authPasscodeColumn, activity, true, true);
                    activity.lockPremiumRows();
                } else {
                    detailedView.setChecked(false);
                    SettingsActivity.updateAuthTimeoutVisibility(this.view, authPasscodeColumn, activity, false, true);
                }
                return Unit.INSTANCE;
            default:
                Function1 floatCallback = (Function1) this.holder;
                ViewGroup parent = (ViewGroup) this.host;
                ComposeView composeView = (ComposeView) this.view;
                MutableState flag = (MutableState) this.data;
                ((Integer) value).getClass();
                // The value must be an Integer; the cast before this call throws otherwise, before
                // the callback runs.
                floatCallback.invoke(value);
                // The flag is cleared and the overlay removed from its parent only after the
                // callback has received the value.
                flag.setValue(Boolean.FALSE);
                parent.removeView(composeView);
                return Unit.INSTANCE;
        }
    }
}
