/*
 * Drives the NOTIFICATIONS section of SettingsActivity under Robolectric and checks what each row
 * writes to the preferences and shows on screen. It borrows the open, click, search and idle
 * helpers from SettingsSectionsTest, so every action is followed by running the main looper before
 * anything is asserted. Swatch selection is judged by the drawable resource each swatch background
 * came from. The detailed-view tests set the purchase state, lock-screen security and biometric
 * support before they tap the row. Most reads pass a default that differs from the expected value,
 * so a passing assertion shows that the value was really written.
 */
package com.garlevel.edgelighting;

import static com.garlevel.edgelighting.SettingsSectionsTest.click;
import static com.garlevel.edgelighting.SettingsSectionsTest.find;
import static com.garlevel.edgelighting.SettingsSectionsTest.firstOfType;
import static com.garlevel.edgelighting.SettingsSectionsTest.idle;
import static com.garlevel.edgelighting.SettingsSectionsTest.open;
import static com.garlevel.edgelighting.SettingsSectionsTest.prefs;
import static com.garlevel.edgelighting.SettingsSectionsTest.slide;
import static com.garlevel.edgelighting.SettingsSectionsTest.switchOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.KeyguardManager;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/** The NOTIFICATIONS section of the settings: icon tint and badge colours, detailed view, flashlight. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-port-hdpi")
public class SettingsNotificationsTest {

    /**
     * True only when the swatch background was inflated from bg_swatch_selected; Robolectric's
     * drawable shadow records the resource id a drawable came from, so any other background counts
     * as unmarked.
     */
    private static boolean marked(View swatch) {
        return Shadows.shadowOf(swatch.getBackground()).getCreatedFromResId() == R.drawable.bg_swatch_selected;
    }

    private static void tap(View view) {
        // Walks to a view that has a click listener: a group without one is entered through its
        // first child, and a leaf without one is left for its parent, so a caller may pass a
        // container or a view inside it.
        while (!view.hasOnClickListeners()) {
            view = view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(0) : (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    @Test
    public void swatchesStoreTheColourAndWhetherItIsCustom() {
        SettingsActivity activity = open("NOTIFICATIONS");
        click(activity, R.id.rowMonochromeIcons);
        assertTrue(prefs().getBoolean("monochrome_icons", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerMonochromeColors).getVisibility());
        ViewGroup tints = activity.findViewById(R.id.layoutMonochromeSwatches);
        assertTrue(marked(tints.getChildAt(0)));

        // Picking a preset swatch stores its colour, clears the custom flag and moves the mark
        // from the first swatch to the one picked.
        tints.getChildAt(2).performClick();
        assertEquals(-4789589, prefs().getInt("monochrome_tint_color", -1));
        assertFalse(prefs().getBoolean("monochrome_is_custom", true));
        assertFalse(marked(tints.getChildAt(0)));
        assertTrue(marked(tints.getChildAt(2)));

        click(activity, R.id.rowShowBadges);
        assertTrue(prefs().getBoolean("show_badge_counts", false));
        ViewGroup badges = activity.findViewById(R.id.layoutBadgeSwatches);
        // The last swatch is the custom one: it opens the colour picker over the screen.
        tap(badges.getChildAt(badges.getChildCount() - 1));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The picker is expected as the newest child of the content frame, drawn over the screen,
        // which is why it is looked up only after the tap has idled.
        View picker = content.getChildAt(content.getChildCount() - 1);
        SeekBar hue = (SeekBar) firstOfType(picker, SeekBar.class);
        // The hue goes through the bar's own listener with fromUser true, as a drag would report
        // it; progress 120 is expected to end as the stored colour 0xFF00FF00.
        Shadows.shadowOf(hue).getOnSeekBarChangeListener().onProgressChanged(hue, 120, true);
        idle();
        // The content frame's last child is read again, and its Select text is passed to tap so
        // the click reaches whichever view holds the listener.
        tap(find(content.getChildAt(content.getChildCount() - 1), "Select"));

        assertTrue(prefs().getBoolean("badge_is_custom", false));
        assertEquals(0xFF00FF00, prefs().getInt("badge_background_color", -65536));
        // The loop stops before the last child, the custom swatch, so it checks that no preset
        // stays marked once a custom colour is chosen.
        for (int i = 0; i < badges.getChildCount() - 1; i++) {
            assertFalse(marked(badges.getChildAt(i)));
        }

        // Choosing a preset again replaces the custom colour; the read's default of 0 shows that
        // -65536 was written, not defaulted.
        badges.getChildAt(0).performClick();
        assertEquals(-65536, prefs().getInt("badge_background_color", 0));
        assertFalse(prefs().getBoolean("badge_is_custom", true));
        assertTrue(marked(badges.getChildAt(0)));
    }

    /** Turns the detailed view on with the given lock screen and biometrics; premium only by the test's own purchase state. */
    private static SettingsActivity toggleDetailedView(boolean premium, boolean secure, boolean biometrics) {
        // Premium is set on the application before the activity is created, so the activity starts
        // with that purchase state.
        PremiumManager.INSTANCE.setPremiumUser(RuntimeEnvironment.getApplication(), premium);
        SettingsActivity activity = open("NOTIFICATIONS");
        // Lock security and biometric support are set on the activity's system services after it
        // opens but before the row click.
        Shadows.shadowOf(activity.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(secure);
        ShadowBiometricManager biometricManager = Shadow.extract(activity.getSystemService(BiometricManager.class));
        biometricManager.setCanAuthenticate(biometrics);
        click(activity, R.id.rowPrivacyMode);
        return activity;
    }

    private static boolean authTimeoutShown(SettingsActivity activity) {
        return activity.findViewById(R.id.rowAuthTimeout).getVisibility() == View.VISIBLE;
    }

    @Test
    public void detailedViewIsPremium() {
        SettingsActivity activity = toggleDetailedView(false, true, true);
        // Unpaid, the click puts the unlock offer in activeDialog instead of enabling the view,
        // and nothing is stored.
        assertNotNull(find(activity.activeDialog.getWindow().getDecorView(), activity.getString(R.string.unlock_privacy_title)));
        assertFalse(switchOf(activity, R.id.rowPrivacyMode));
        assertFalse(prefs().getBoolean("detailed_view_enabled", false));
    }

    @Test
    public void detailedViewOnASecureDeviceWithBiometricsTurnsOnWithItsTimeout() {
        SettingsActivity activity = toggleDetailedView(true, true, true);
        assertTrue(switchOf(activity, R.id.rowPrivacyMode));
        assertTrue(prefs().getBoolean("detailed_view_enabled", false));
        // On a secure device with biometrics, both keys turn on together and the timeout row
        // appears.
        assertTrue(prefs().getBoolean("privacy_mode_enabled", false));
        assertTrue(authTimeoutShown(activity));

        click(activity, R.id.rowAuthTimeout);
        SettingsSectionsTest.choose(activity, "30 seconds");
        // The 15000 default differs from 30000, so a pass shows the chosen tile was saved in
        // milliseconds.
        assertEquals(30000L, prefs().getLong("auth_timeout_ms", 15000L));

        click(activity, R.id.rowPrivacyMode);
        assertFalse(prefs().getBoolean("detailed_view_enabled", true));
        assertFalse(prefs().getBoolean("privacy_mode_enabled", true));
        assertFalse(authTimeoutShown(activity));
    }

    @Test
    public void detailedViewOnASecureDeviceWithoutBiometricsAsksForTheRequirementFirst() {
        SettingsActivity activity = toggleDetailedView(true, true, false);
        View dialog = activity.activeDialog.getWindow().getDecorView();
        // Without biometrics a PIN setup dialog comes first, and the view stays off until that
        // dialog is completed.
        assertEquals(activity.getString(R.string.pin_setup_title), ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
        assertFalse(prefs().getBoolean("detailed_view_enabled", false));

        // Cancelling leaves both the switch and the stored value off.
        dialog.findViewById(R.id.btnCancel).performClick();
        idle();
        assertFalse(switchOf(activity, R.id.rowPrivacyMode));
        assertFalse(prefs().getBoolean("detailed_view_enabled", false));

        click(activity, R.id.rowPrivacyMode);
        dialog = activity.activeDialog.getWindow().getDecorView();
        ((EditText) firstOfType(dialog, EditText.class)).setText("1234");
        dialog.findViewById(R.id.btnOpenSettings).performClick();
        idle();
        assertTrue(switchOf(activity, R.id.rowPrivacyMode));
        assertTrue(prefs().getBoolean("detailed_view_enabled", false));
        assertTrue(authTimeoutShown(activity));
    }

    @Test
    public void detailedViewWithoutAScreenLockHasNoTimeoutToOffer() {
        SettingsActivity activity = toggleDetailedView(true, false, false);
        // The code asks for nothing here; only the unlock timeout row, which has no lock to
        // guard, stays hidden.
        assertNull(activity.activeDialog);
        assertTrue(prefs().getBoolean("detailed_view_enabled", false));
        assertFalse(authTimeoutShown(activity));
    }

    @Test
    public void flashlightSwitchShowsTheStrobeSpeedWhichIsStored() {
        SettingsActivity activity = open("NOTIFICATIONS");
        View strobeRow = activity.findViewById(R.id.rowFlashlightSpeed);
        // The strobe speed row starts hidden while the flashlight is off.
        assertEquals(View.GONE, strobeRow.getVisibility());

        click(activity, R.id.rowFlashlight);
        assertTrue(prefs().getBoolean("flashlight_enabled", false));
        assertEquals(View.VISIBLE, strobeRow.getVisibility());
        // Speed 4 is stored as given, against a default of 2 in the read, and labelled with the
        // strobe_hyper string.
        slide(activity, R.id.seekStrobe, 4);
        assertEquals(4, prefs().getInt("flashlight_speed", 2));
        assertEquals(activity.getString(R.string.strobe_hyper), ((TextView) activity.findViewById(R.id.textStrobeValue)).getText().toString());

        click(activity, R.id.rowFlashlight);
        assertFalse(prefs().getBoolean("flashlight_enabled", true));
        assertEquals(View.GONE, strobeRow.getVisibility());
    }
}
