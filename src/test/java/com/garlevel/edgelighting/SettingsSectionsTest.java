/*
 * Supplies the shared test helpers and checks the CORE, POWER and MUSIC sections of
 * SettingsActivity under Robolectric. Each test opens the activity on one section through the MODE
 * extra and clicks rows by id. It then runs the main looper and checks the EdgeLightingPrefs
 * values, the row states and any started intent or dialog. The view helpers search the tree depth
 * first for a text or a type and climb to the nearest clickable ancestor, so tests can act on
 * dialogs without knowing their layout. SettingsNotificationsTest imports these helpers
 * statically, so both classes share their signatures and idle timing.
 */
package com.garlevel.edgelighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Predicate;

/** The CORE, POWER and MUSIC sections of the settings, driven through their rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-port-hdpi")
public class SettingsSectionsTest {

    /**
     * Advances the main looper by 500 ms of virtual time and runs every task due within it; work
     * delayed longer than that stays queued.
     */
    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static SharedPreferences prefs() {
        // The same preferences file that StartApp seeds, opened privately on the Robolectric
        // application.
        return RuntimeEnvironment.getApplication().getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
    }

    static ActivityController<SettingsActivity> start(String mode) {
        // The MODE extra names the section to show, such as CORE or POWER.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("MODE", mode);
        // setup takes the activity through create, start and resume to visible; the idle
        // afterwards lets the work it posted finish before the first assertion.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        idle();
        return controller;
    }

    static SettingsActivity open(String mode) {
        // Drops the controller; tests that must pause and resume the activity call start instead.
        return start(mode).get();
    }

    static View click(SettingsActivity activity, int rowId) {
        View row = activity.findViewById(rowId);
        // Clicks the row view itself rather than its switch, then idles so that work posted by the
        // handler has run.
        row.performClick();
        idle();
        return row;
    }

    static boolean switchOf(SettingsActivity activity, int rowId) {
        // Reads the on-screen state of the row's rowSwitch, not the stored preference.
        return ((SwitchCompat) activity.findViewById(rowId).findViewById(R.id.rowSwitch)).isChecked();
    }

    static String subtitle(SettingsActivity activity, int rowId) {
        return ((TextView) activity.findViewById(rowId).findViewById(R.id.rowSubtitle)).getText().toString();
    }

    /** Taps the tile with this text in the dialog that is showing. */
    static void choose(SettingsActivity activity, String option) {
        // Finds the first view in the dialog whose text equals the option, then climbs parents to
        // the tile holding the listener; with no match, find returns null and the test fails here.
        View view = find(activity.activeDialog.getWindow().getDecorView(), option);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    static View find(View view, String text) {
        // contentEquals compares characters, so styled or spanned text matches a plain String with
        // the same characters.
        return first(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    static View firstOfType(View view, Class<?> type) {
        return first(view, type::isInstance);
    }

    private static View first(View view, Predicate<View> match) {
        // Pre-order depth-first search: the view is tested before its children, and children are
        // tried in index order, so the first match in layout order wins; null means nothing in the
        // subtree matched.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void slide(SettingsActivity activity, int seekBarId, int progress) {
        SeekBar bar = activity.findViewById(seekBarId);
        // setProgress only moves the bar; the listener is then called directly with fromUser true,
        // as a user drag would report it.
        bar.setProgress(progress);
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    @Test
    public void masterSwitchTurnsTheLightingOffAndCancelsThePendingReminder() {
        Context app = RuntimeEnvironment.getApplication();
        PremiumManager.INSTANCE.setPremiumUser(app, true);
        // Exact alarms are allowed so the service can schedule the reminder, and commit writes the
        // interval synchronously before the service is built.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        prefs().edit().putLong("reminder_interval", 600000L).commit();
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // A reminder alarm is confirmed pending before the switch is touched, so its absence
        // afterwards is the switch's doing.
        service.scheduleNextReminder();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        assertNotNull(Shadows.shadowOf(alarms).peekNextScheduledAlarm());
        SettingsActivity activity = open("CORE");

        click(activity, R.id.rowMasterSwitch);

        assertFalse(prefs().getBoolean("ambient_enabled", true));
        assertFalse(switchOf(activity, R.id.rowMasterSwitch));
        assertEquals(activity.getString(R.string.status_deactivated), subtitle(activity, R.id.rowMasterSwitch));
        assertNull(Shadows.shadowOf(alarms).peekNextScheduledAlarm());

        click(activity, R.id.rowMasterSwitch);

        assertTrue(prefs().getBoolean("ambient_enabled", false));
        assertEquals(activity.getString(R.string.status_ready), subtitle(activity, R.id.rowMasterSwitch));
    }

    @Test
    public void coreRowsStoreTimeoutBrightnessAndOpenTheAllowedApps() {
        SettingsActivity activity = open("CORE");

        click(activity, R.id.rowTimeout);
        choose(activity, "30 seconds");
        // The -1 default differs from 30000, so a pass shows the 30 seconds tile was stored in
        // milliseconds.
        assertEquals(30000L, prefs().getLong("timeout", -1L));

        click(activity, R.id.rowMaxReminders);
        choose(activity, "5 times");
        assertEquals(5, prefs().getInt("max_reminders", 3));
        assertEquals("5 times", subtitle(activity, R.id.rowMaxReminders));
        // Without a reminder interval the maximum means nothing, so the row stays faded.
        assertFalse(activity.findViewById(R.id.rowMaxReminders).isEnabled());

        View manual = activity.findViewById(R.id.containerManualBrightness);
        assertEquals(View.GONE, manual.getVisibility());
        // Turning automatic brightness off reveals the manual container, which starts GONE.
        click(activity, R.id.rowAutoBrightness);
        assertFalse(prefs().getBoolean("auto_brightness_enabled", true));
        assertEquals(View.VISIBLE, manual.getVisibility());
        slide(activity, R.id.seekManualBrightness, 70);
        assertEquals(70, prefs().getInt("manual_brightness_percent", 50));
        // The subtitle is rebuilt from desc_manual_brightness_format with the new percentage, 70.
        assertEquals(activity.getString(R.string.desc_manual_brightness_format, 70), subtitle(activity, R.id.rowAutoBrightness));

        click(activity, R.id.rowAllowedApps);
        // The allowed-apps row starts AppSelectionActivity by explicit component instead of
        // opening a dialog.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AppSelectionActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void reminderIntervalIsPremiumAndWaitsForTheExactAlarmPermission() {
        // Keeps the controller so the activity can later be paused and resumed, which is when a
        // waiting interval gets saved.
        ActivityController<SettingsActivity> controller = start("CORE");
        SettingsActivity activity = controller.get();

        click(activity, R.id.rowInterval);
        // Unpaid: the unlock offer shows instead of the choices.
        assertNotNull(find(activity.activeDialog.getWindow().getDecorView(), activity.getString(R.string.unlock_interval_title)));
        activity.activeDialog.dismiss();
        assertFalse(prefs().contains("reminder_interval"));

        // Premium is granted through the running activity's context, then the same row is clicked
        // again.
        PremiumManager.INSTANCE.setPremiumUser(activity, true);
        click(activity, R.id.rowInterval);
        choose(activity, "10 minutes");
        // Without the exact-alarm permission nothing is saved yet and its settings screen opens.
        assertFalse(prefs().contains("reminder_interval"));
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Shadows.shadowOf(activity).getNextStartedActivity().getAction());

        // Once the permission is granted, a pause and resume makes the activity store the waiting
        // 10-minute choice as 600000 ms, and that in turn enables the maximum-reminders row.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        controller.pause().resume();
        idle();

        assertEquals(600000L, prefs().getLong("reminder_interval", 0L));
        assertTrue(activity.findViewById(R.id.rowMaxReminders).isEnabled());
    }

    @Test
    public void powerRowsStoreTheirSwitchesThresholdAndSchedule() {
        SettingsActivity activity = open("POWER");
        View thresholdLink = activity.findViewById(R.id.btnToggleBatteryAdvanced);
        assertEquals(View.GONE, thresholdLink.getVisibility());

        click(activity, R.id.rowBatterySaver);
        assertTrue(prefs().getBoolean("battery_saver_enabled", false));
        assertEquals(View.VISIBLE, thresholdLink.getVisibility());
        // The link reveals the slider; 35 is stored against a default of 20 and repeated in the
        // battery-saver subtitle.
        thresholdLink.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerBatterySlider).getVisibility());
        slide(activity, R.id.seekBatteryThreshold, 35);
        assertEquals(35, prefs().getInt("battery_threshold", 20));
        assertEquals(activity.getString(R.string.desc_battery_saver_dynamic, 35), subtitle(activity, R.id.rowBatterySaver));

        // rows and keys are parallel arrays: each row click must turn its key on, and the key
        // serves as the assertion message so a failure names the row.
        int[] rows = {R.id.rowChargingOnly, R.id.rowShowBattery, R.id.rowPocketMode, R.id.rowFaceDownMode};
        String[] keys = {"only_while_charging", "show_battery_percentage", "pocket_mode_enabled", "face_down_enabled"};
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            assertTrue(keys[i], prefs().getBoolean(keys[i], false));
        }

        // Always active: the schedule times are disabled and open no picker.
        View endRow = activity.findViewById(R.id.rowEndTime);
        assertFalse(endRow.isEnabled());
        click(activity, R.id.rowEndTime);
        // getLatestDialog is still null because no dialog has been shown in this test.
        assertNull(ShadowDialog.getLatestDialog());

        click(activity, R.id.rowAlwaysActive);
        assertFalse(prefs().getBoolean("schedule_always_active", true));
        assertTrue(endRow.isEnabled());
        assertTrue(activity.findViewById(R.id.rowStartTime).isEnabled());
        click(activity, R.id.rowEndTime);
        // With always-active off, the end row opens a TimePickerDialog; confirming 23:45 stores
        // the hour and minute separately and shows them in formatTime's format.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(23, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(23, prefs().getInt("schedule_end_hour", 22));
        assertEquals(45, prefs().getInt("schedule_end_minute", 0));
        assertEquals(SettingsActivity.formatTime(activity, 23, 45), subtitle(activity, R.id.rowEndTime));
    }

    @Test
    public void musicOptionsFollowTheMusicCardSwitch() {
        SettingsActivity activity = open("MUSIC");

        click(activity, R.id.rowMusicAutoHide);
        // The default of true in the read shows the click actually wrote false.
        assertFalse(prefs().getBoolean("music_auto_hide_paused", true));

        click(activity, R.id.rowMusicMaster);
        // Switching the card off stores false and disables both option rows.
        assertFalse(prefs().getBoolean("music_aod_enabled", true));
        assertFalse(activity.findViewById(R.id.rowMusicAutoHide).isEnabled());
        assertFalse(activity.findViewById(R.id.rowMusicEdgePulse).isEnabled());
        // While the card is off its options don't change.
        click(activity, R.id.rowMusicEdgePulse);
        assertTrue(prefs().getBoolean("music_card_glow", true));

        // Turning the card back on re-enables its options, after which a click stores false and
        // unchecks the switch.
        click(activity, R.id.rowMusicMaster);
        assertTrue(activity.findViewById(R.id.rowMusicEdgePulse).isEnabled());
        click(activity, R.id.rowMusicEdgePulse);
        assertFalse(prefs().getBoolean("music_card_glow", true));
        assertFalse(switchOf(activity, R.id.rowMusicEdgePulse));
    }
}
