/*
 * Checks Intro, the permission screen, where each permission card's button opens the matching
 * system screen. On resume the activity checks overlay and notification-listener access again,
 * hides the card of each granted one and shows its done view. A test grants access by changing
 * ShadowSettings and the secure setting, then calls pause().resume() so the activity looks again.
 * Continue moves on to SettingsActivity and records "permissiongrantingscreen" only once both are
 * granted.
 */
package com.garlevel.edgelighting.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /** What the system writes once the user turns on notification access for the app. */
    private static void grantNotificationAccess(Context context) {
        // The secure setting lists granted listener components as "package/class"; putting the
        // app's NotificationService here is what makes access count as granted.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/com.garlevel.edgelighting.NotificationService");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
    }

    private static View findText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches as well. The
        // search is depth-first and gives the first match, or null when none is found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void grantedPermissionShowsItsCardAsDone() {
        // setup() runs create, start and resume, so the cards start out reflecting that nothing is
        // granted.
        ActivityController<Intro> controller = Robolectric.buildActivity(Intro.class).setup();
        Intro intro = controller.get();
        Button overlayButton = intro.findViewById(R.id.button1);
        assertEquals(View.VISIBLE, intro.findViewById(R.id.cardView1).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.cardView4).getVisibility());

        overlayButton.performClick();
        // Robolectric records the started intent instead of opening the system screen.
        Intent opened = shadowOf(intro).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.getAction());
        assertEquals("package:" + intro.getPackageName(), opened.getDataString());

        // The user grants both in the system screens and comes back.
        ShadowSettings.setCanDrawOverlays(true);
        grantNotificationAccess(intro);
        // Pausing and then resuming makes Intro check both permissions again.
        controller.pause().resume();

        assertEquals("DONE", overlayButton.getText().toString());
        assertFalse(overlayButton.isEnabled());
        assertEquals(View.GONE, intro.findViewById(R.id.cardView1).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.view1).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.cardView4).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.view4).getVisibility());
        // Granting notification access also switches notification alerts on.
        assertTrue(prefs(intro).getBoolean("notifications_alerts", false));
    }

    @Test
    public void continueGoesOnOnlyOnceAllPermissionsAreGranted() {
        ActivityController<Intro> controller = Robolectric.buildActivity(Intro.class).setup();
        Intro intro = controller.get();
        View continueButton = intro.findViewById(R.id.button5);

        continueButton.performClick();
        // With nothing granted, the click neither starts an activity nor finishes Intro.
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertFalse(intro.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        grantNotificationAccess(intro);
        controller.pause().resume();
        // Full alpha shows the button as active once both permissions are granted.
        assertEquals(1f, continueButton.getAlpha(), 0f);
        continueButton.performClick();

        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertTrue(prefs(intro).getBoolean("permissiongrantingscreen", false));
    }

    @Test
    public void infoButtonShowsItsDialog() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();

        intro.findViewById(R.id.infoButton4).performClick();
        // Runs the posted work so the dialog is showing before it is looked up.
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertNotNull(findText(root, "Notification Alerts"));
        findText(root, "OK").performClick();
        assertFalse(dialog.isShowing());
    }
}
