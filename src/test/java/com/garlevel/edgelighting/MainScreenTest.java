/*
 * Robolectric tests of MainActivity's own behaviour. The tests grant or withhold the overlay and
 * notification-listener permissions, battery-optimisation exemption and exact alarms through
 * shadows. Then they drive the activity's views and the dialogs it shows. Dialogs are followed
 * with ShadowDialog.getLatestDialog, since each button may open the next one. Intents the activity
 * fires are read back from the activity shadow or the application's broadcast list. Preferences
 * are shared with the app through the same "EdgeLightingPrefs" file.
 */
package com.garlevel.edgelighting;

import static com.garlevel.edgelighting.SettingsSectionsTest.firstOfType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Shader;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The main screen's own jobs, driven through MainActivity's views. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The same Application instance the activity under test runs in, so preference writes and
     * broadcasts here reach it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The overlay permission is faked through ShadowSettings, since the real check cannot be
     * granted in a test.
     */
    private void grantOverlay() {
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Enabling a listener means listing its "package/class" component name in the secure setting
     * the platform reads for enabled listeners.
     */
    private void grantListener() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationService.class.getName());
    }

    /**
     * setup() runs create, start, resume and makes the window visible. The extra idle lets posted
     * startup work and dialogs appear.
     */
    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private ActivityController<MainActivity> startGranted() {
        grantOverlay();
        grantListener();
        return start();
    }

    /**
     * Returns the latest dialog after the click, because a button may close its own dialog and
     * open another.
     */
    private static Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-port-hdpi")
    public void missingPermissionsAskInTurnAndOpenTheirSettingsScreens() {
        // Nothing is granted here, so the status reads as missing and the overlay request is the
        // first dialog shown.
        MainActivity activity = start().get();
        assertEquals("Permissions missing", activity.textPermissionStatus.getText().toString());
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertEquals("Display over other apps", text(overlay, R.id.dialogTitle));
        TextView message = overlay.findViewById(R.id.dialogMessage);
        // On this small screen, the message text must fit inside its view and the button must
        // still get a non-zero height.
        assertTrue(message.getLayout().getHeight() <= message.getHeight() && overlay.findViewById(R.id.dialogButton).getHeight() > 0);

        click(overlay, R.id.dialogButton);
        assertFalse(overlay.isShowing());
        // The overlay screen is started for a result, so the activity can react when the user
        // comes back.
        Intent request = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        // The "package:" URI sends the user to this app's own entry rather than the full list.
        assertEquals("package:" + app.getPackageName(), request.getDataString());

        // Back from the overlay screen with the permission given: notification access comes next.
        grantOverlay();
        // receiveResult delivers the result as if the user returned, and the activity then checks
        // permissions again.
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        idle();
        Dialog listener = ShadowDialog.getLatestDialog();
        // A new dialog must appear, not the overlay one reused.
        assertNotSame(overlay, listener);
        assertEquals("Notification access", text(listener, R.id.dialogTitle));
        click(listener, R.id.dialogButton);
        assertFalse(listener.isShowing());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                Shadows.shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void grantedCardWarnsOfBatteryOptimisationAndRevokedExactAlarms() {
        // Battery optimisation stays on and exact alarms are revoked, so both warnings should
        // appear. A premium user with a 30-minute reminder (1,800,000 ms) gives the reminder
        // something to switch off.
        Shadows.shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), false);
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        PremiumManager.INSTANCE.setPremiumUser(app, true);
        prefs.edit().putLong("reminder_interval", 30 * 60 * 1000L).apply();
        MainActivity activity = startGranted().get();

        assertEquals("Ready: Ambient mode is active", activity.textPermissionStatus.getText().toString());
        // Without exact alarms the reminders are switched off and the warning is shown.
        assertEquals(0L, prefs.getLong("reminder_interval", -1L));
        assertEquals(View.VISIBLE, activity.layoutReminderWarning.getVisibility());
        activity.findViewById(R.id.btnDismissReminderWarning).performClick();
        assertEquals(View.GONE, activity.layoutReminderWarning.getVisibility());
        // Dismissing stores warn_reminder_revoked as false, so the warning stays hidden on later
        // launches.
        assertFalse(prefs.getBoolean("warn_reminder_revoked", true));

        assertEquals(View.VISIBLE, activity.cardBatteryWarning.getVisibility());
        // With the battery card showing, the fix button opens the battery dialog. The activity
        // also keeps it in currentDialog.
        activity.btnFixPermissions.performClick();
        idle();
        Dialog battery = ShadowDialog.getLatestDialog();
        assertSame(activity.currentDialog, battery);
        click(battery, R.id.dialogButton);
        assertFalse(battery.isShowing());
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS",
                Shadows.shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void choosingAlwaysOnInTheModeSheetStoresItAndEndsTheTutorial() {
        MainActivity activity = startGranted().get();
        View spotlight = activity.findViewById(R.id.spotlightOverlay);
        // With every permission granted, the spotlight tutorial shows until the user makes a
        // choice.
        assertEquals(View.VISIBLE, spotlight.getVisibility());

        activity.cardDisplayMode.performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Choosing the AOD card closes the sheet, stores "AOD" and marks the first choice as made,
        // which hides the spotlight.
        click(sheet, R.id.cardOptionAod);

        assertFalse(sheet.isShowing());
        assertEquals("AOD", prefs.getString("display_mode", null));
        assertTrue(prefs.getBoolean("has_chosen_initial_mode", false));
        assertEquals("Ready: Always-On mode is active", activity.textPermissionStatus.getText().toString());
        assertEquals(activity.getString(R.string.desc_display_mode_aod), activity.textDisplayModeDesc.getText().toString());
        assertEquals(View.GONE, spotlight.getVisibility());
    }

    @Test
    public void spotlightStaysUntilItsOkIsPressed() {
        ActivityController<MainActivity> controller = startGranted();
        MainActivity activity = controller.get();
        View spotlight = activity.findViewById(R.id.spotlightOverlay);
        // A pause and resume alone must not dismiss the spotlight.
        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, spotlight.getVisibility());

        activity.findViewById(R.id.btnSpotlightOk).performClick();
        idle();
        assertEquals(View.GONE, spotlight.getVisibility());
        // The OK button sets the same has_chosen_initial_mode flag as choosing a mode, so later
        // resumes keep the spotlight hidden.
        assertTrue(prefs.getBoolean("has_chosen_initial_mode", false));
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, spotlight.getVisibility());
    }

    @Test
    public void eachSettingsButtonOpensItsSection() {
        MainActivity activity = startGranted().get();
        // buttons, modes and stubs are parallel arrays. Index i pairs a button with the MODE extra
        // it must send and the stub it must inflate.
        int[] buttons = {R.id.btnCoreSettings, R.id.btnLightingSettings, R.id.btnAppearanceSettings,
                R.id.btnNotificationSettings, R.id.btnPowerSettings, R.id.btnWeatherSettings, R.id.btnMusicSettings};
        String[] modes = {"CORE", "LIGHTING", "APPEARANCE", "NOTIFICATIONS", "POWER", "WEATHER", "MUSIC"};
        int[] stubs = {R.id.stubCore, R.id.stubLighting, R.id.stubAppearance, R.id.stubNotifications,
                R.id.stubPower, R.id.stubWeather, R.id.stubMusic};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(modes[i], intent.getStringExtra("MODE"));

            ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
            idle();
            // Only the chosen section's stub has been inflated (and so left the tree).
            for (int j = 0; j < stubs.length; j++) {
                // An inflated ViewStub replaces itself in the tree, so its id no longer resolves.
                // The message names the mode and stub index that broke.
                assertEquals(modes[i] + " shows stub " + j, i == j, settings.get().findViewById(stubs[j]) == null);
            }
            // Each settings activity is torn down before the next button is tried, so views from
            // earlier sections cannot be found.
            settings.pause().stop().destroy();
        }
    }

    @Test
    public void choosingALanguageStoresItAndBringsTheScreenBackInIt() {
        ActivityController<MainActivity> controller = startGranted();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.btnLanguageSelector).performClick();
        idle();
        ListView menu = null;
        // The language popup lives in its own window, outside the activity's tree. So every
        // window's root view is searched, and the first ListView found is kept.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            menu = menu != null ? menu : (ListView) firstOfType(window, ListView.class);
        }
        assertNotNull("language popup", menu);
        // The popup offers 25 entries, and index 1 is Arabic, used below.
        assertEquals(25, menu.getAdapter().getCount());
        assertEquals("Arabic (\u0627\u0644\u0639\u0631\u0628\u064a\u0629)", menu.getAdapter().getItem(1).toString());

        // performItemClick goes through the list's item-click listener, as a real tap on row 1
        // would.
        menu.performItemClick(menu.getChildAt(1), 1, menu.getAdapter().getItemId(1));
        idle();
        assertEquals("ar", prefs.getString("app_language", null));
        // The broadcast is found by its exact action string among all intents the application
        // sent.
        assertTrue(Shadows.shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> "com.example.edgelighting.ACTION_LOCALE_CHANGED".equals(intent.getAction())));
        // The activity's own locale receiver rebuilt it; attachBaseContext applied the language.
        assertTrue(activity.isDestroyed());
        // After the recreate, the controller hands back the new instance.
        MainActivity rebuilt = controller.get();
        assertNotSame(activity, rebuilt);
        assertEquals("ar", rebuilt.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Arabic is a right-to-left language, so the rebuilt window lays out right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, rebuilt.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void supportMessageIsRefusedWhenEmptyAndHandedToTheMailAppWhenWritten() {
        MainActivity activity = startGranted().get();
        activity.btnSupportStatus.performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        Dialog message = click(sheet, R.id.btnReportBug);
        assertFalse(sheet.isShowing());
        assertEquals(activity.getString(R.string.label_report_bug), text(message, R.id.dialogTitle));

        EditText input = message.findViewById(R.id.inputSupportMessage);
        // With the input empty, the button sets an error on the field. The dialog stays open and
        // no activity is started.
        click(message, R.id.dialogButton);
        assertEquals("Please write a message first", input.getError().toString());
        assertTrue(message.isShowing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        input.setText("The glow stops after a minute");
        click(message, R.id.dialogButton);
        assertFalse(message.isShowing());
        // ACTION_SENDTO with a mailto URI lets only mail apps handle the message.
        Intent mail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The subject and body are checked only by their starts, so anything the activity appends
        // after them is allowed.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(activity.getString(R.string.label_report_bug)));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("The glow stops after a minute"));
    }

    @Test
    public void edgeGlowPreviewPlaysWhileShownAndFontBroadcastReappliesTheFont() {
        ActivityController<MainActivity> controller = startGranted();
        MainActivity activity = controller.get();
        EdgeGlowView glow = activity.backgroundGlow;
        // animationPaused is the view's own hold flag; setPaused(true, ...) plays the preview.
        assertEquals(View.VISIBLE, glow.getVisibility());
        assertFalse(glow.animationPaused);
        // Going to the background hides the glow and sets its hold flag, so nothing is drawn
        // unseen.
        controller.pause().stop();
        assertEquals(View.INVISIBLE, glow.getVisibility());
        assertTrue(glow.animationPaused);
        controller.restart().start().resume();
        idle();
        assertEquals(View.VISIBLE, glow.getVisibility());
        assertFalse(glow.animationPaused);
        // Turning the device swaps width and height: the gradient is built again for the new size.
        glow.layout(0, 0, 400, 800);
        // The first layout is upright, 400x800. Relaying out at 800x400 must produce a different
        // shader object.
        Shader upright = glow.sweepShader;
        glow.layout(0, 0, 800, 400);
        assertNotSame(upright, glow.sweepShader);

        prefs.edit().putString("app_font_name", "DejaVu Serif").apply();
        // The font broadcast is limited to the app's package, the way the settings screen sends
        // it. The activity reads the new font name from preferences when it arrives.
        app.sendBroadcast(new Intent("com.garlevel.edgelighting.ACTION_FONT_CHANGED").setPackage(app.getPackageName()));
        idle();
        assertSame(ResourcesCompat.getFont(activity, R.font.dejavu_serif), activity.textDisplayModeDesc.getTypeface());
    }
}
