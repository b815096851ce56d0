/*
 * Exercises premium gating through the real activities: SettingsActivity in LIGHTING mode for a
 * gated row, and MainActivity for the upgrade dialog, locked-choice downgrades and the flash sale.
 * Premium is granted only by calling PremiumManager.setPremiumUser, after which a pause and resume
 * lets the activity re-read it. Ad outcomes are driven by swapping the activity's
 * adManager.interstitial, and billing outcomes by waiting for the toasts its failure produces.
 * setUp resets the process-wide AdManager state and grants the overlay and listener permissions,
 * and controller always holds the most recently started activity so that resume can cycle it.
 */
package com.garlevel.edgelighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.AdManager;
import unnamed.Interstitial;

/**
 * Premium state and its gates. Play is absent here, so billing answers unpaid; only a test's own
 * call stores a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * One day in milliseconds, 86,400,000, used to check the 24-hour unlock end.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private Application app;
    private SharedPreferences prefs;
    /**
     * Holds whichever activity was started last, so resume and the flash-sale test drive that
     * activity's lifecycle.
     */
    private ActivityController<? extends android.app.Activity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
        // The ad manager and its flags live for the process; each test starts a fresh one.
        AdManager.instance = null;
        // Clearing the showing flag and both cooldown starts means no test begins inside an ad
        // cooldown left by another.
        AdManager.fullScreenAdShowing.set(false);
        AdManager.cooldownStart.set(0L);
        AdManager.secondaryCooldownStart.set(0L);
        // Overlay permission is granted and the service is listed in the Secure setting in its
        // package/class form, so the activities find both permissions already given.
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationService.class.getName());
        // Both flags are stored before any activity starts, so every test opens on the same screen
        // state.
        prefs.edit().putBoolean("has_chosen_initial_mode", true).putBoolean("seen_lighting_tutorial", true).commit();
    }

    @After
    public void tearDown() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // The shared remote-config instance would otherwise keep the promo live for later tests.
        config.setActiveValue("promo_is_active", null);
        config.setActiveValue("promo_active_id", null);
    }

    private static void idle() {
        // Advances the main looper a full second so delayed UI work has run before the next check.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private SettingsActivity openLighting() {
        // MODE LIGHTING selects the section that holds the rowMatchApp row under test.
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("MODE", "LIGHTING");
        // setup() takes the activity through create, start and resume.
        ActivityController<SettingsActivity> started = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        controller = started;
        idle();
        return started.get();
    }

    private MainActivity startMain(Intent intent) {
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controller = started;
        idle();
        return started.get();
    }

    private void resume() {
        // Pausing and resuming reruns the onResume checks that re-read premium and unlock state.
        controller.pause().resume();
        idle();
    }

    private static String badge(View row) {
        View badge = row.findViewById(R.id.badgePremium);
        // Empty string when the badge is hidden, so tests compare against an empty string for
        // unlocked rows.
        return badge.getVisibility() == View.VISIBLE ? ((TextView) row.findViewById(R.id.badgePremiumText)).getText().toString() : "";
    }

    /** The billing client retries for a few seconds before it answers that Play is unavailable. */
    private static void awaitToast(String text) throws InterruptedException {
        // Polls up to 200 times at 100 ms, 20 s in all, idling the looper between sleeps so
        // callbacks posted there can raise the toast.
        for (int wait = 0; wait < 200 && !text.equals(ShadowToast.getTextOfLatestToast()); wait++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserting after the loop makes a timeout fail with the last toast actually seen.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gatedSettingStaysLockedUntilThePurchaseIsStored() {
        SettingsActivity activity = openLighting();
        View row = activity.findViewById(R.id.rowMatchApp);
        // Without premium the row carries the PRO badge.
        assertEquals("PRO", badge(row));

        row.performClick();
        idle();
        Dialog gate = ShadowDialog.getLatestDialog();
        // The tap opens the unlock gate instead of toggling the setting.
        assertTrue(gate.isShowing());
        assertEquals(activity.getString(R.string.unlock_match_title), ((TextView) gate.findViewById(R.id.dialogTitle)).getText().toString());
        // The default is false, and the stored flag was never written by the locked tap.
        assertFalse(prefs.getBoolean("match_app_color", false));
        gate.findViewById(R.id.btnCancel).performClick();

        // Storing premium alone changes nothing on screen until the resume below.
        PremiumManager.INSTANCE.setPremiumUser(activity, true);
        resume();
        row = activity.findViewById(R.id.rowMatchApp);
        assertEquals("", badge(row));
        row.performClick();
        idle();
        // With premium the same tap now toggles the setting straight away.
        assertTrue(prefs.getBoolean("match_app_color", false));
    }

    private static void watchAdForMatchColor(SettingsActivity activity) {
        // Taps the gated row, then the gate's watch-ad button, idling a second after each tap.
        activity.findViewById(R.id.rowMatchApp).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd).performClick();
        idle();
    }

    @Test
    public void watchedAdUnlocksOnlyThatFeatureForADay() {
        SettingsActivity activity = openLighting();
        // The ad unit ids are hidden, so no interstitial ever loads: nothing is unlocked.
        watchAdForMatchColor(activity);
        // Without a loaded interstitial the tap only reports that the ad isn't ready.
        assertEquals(activity.getString(R.string.msg_ad_not_ready), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("match_app_color", false));

        // Nor does an ad that fails to show.
        activity.adManager.interstitial = new Interstitial() {
            // Captures the callback the ad manager installs, so show can report a failure through
            // it.
            private FullScreenContentCallback callback;

            @Override
            public void setCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(android.app.Activity shownOver) {
                // The failure goes back through the callback, and the outcome is the same as
                // having no ad at all.
                callback.onAdFailedToShowFullScreenContent(new AdError(3, "No fill"));
            }
        };
        watchAdForMatchColor(activity);
        assertEquals(activity.getString(R.string.msg_ad_not_ready), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("match_app_color", false));

        // In this test the plain Interstitial counts as a watched ad and leads to the unlock.
        activity.adManager.interstitial = new Interstitial();
        watchAdForMatchColor(activity);
        assertEquals(activity.getString(R.string.msg_unlocked_24h), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("match_app_color", false));
        assertEquals("24H", badge(activity.findViewById(R.id.rowMatchApp)));
        // Only the match-colour feature is unlocked; the custom-colour feature stays locked.
        assertFalse(PremiumManager.INSTANCE.isFeatureUnlocked(activity, "feature_custom_colors"));
        long until = prefs.getLong("unlocked_until_feature_match_color", 0L);
        // The stored end is about now plus 86,400,000 ms, allowing 60 s of drift.
        assertEquals(System.currentTimeMillis() + DAY, until, 60000L);

        // A day later (the stored end moved back by a day) the next resume turns it off again.
        prefs.edit().putLong("unlocked_until_feature_match_color", until - DAY).commit();
        resume();
        // until − DAY is about the moment of the watch, already past at resume, so the setting is
        // switched back off and the PRO badge returns.
        assertFalse(prefs.getBoolean("match_app_color", false));
        assertEquals("PRO", badge(activity.findViewById(R.id.rowMatchApp)));
    }

    @Test
    public void mainScreenUnlockDialogStaysUnpaidWithoutPlay() throws InterruptedException {
        // An empty intent starts the plain main screen with no deep link.
        MainActivity activity = startMain(new Intent());
        // The upgrade card shows while the user has not paid.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardBtnPro).getVisibility());

        activity.findViewById(R.id.btnProHeader).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPurchase).performClick();
        idle();
        // The first toast comes at once because the product details aren't loaded yet.
        assertEquals("Loading payment details, please try again...", ShadowToast.getTextOfLatestToast());
        // The failure toast only follows once the billing client gives up.
        awaitToast("Unable to load product. Please check your connection.");

        activity.findViewById(R.id.btnProHeader).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no product details, the terms fall back to the lifetime wording.
        assertEquals(activity.getString(R.string.terms_fallback_lifetime), ((TextView) dialog.findViewById(R.id.textTerms)).getText().toString());
        dialog.findViewById(R.id.btnRestore).performClick();
        idle();
        assertEquals(activity.getString(R.string.msg_checking_purchases), ShadowToast.getTextOfLatestToast());
        // Restore finds no purchase, so premium stays off and the card stays visible.
        awaitToast(activity.getString(R.string.msg_restore_empty));
        assertFalse(PremiumManager.INSTANCE.isPremiumUser(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardBtnPro).getVisibility());
    }

    private void chooseLockedSettings() {
        // Stores five values that need premium, as if chosen earlier.
        prefs.edit().putString("anim_style", "FIREBALL").putString("clock_style", "flip").putString("color_mode", "Custom")
                .putBoolean("match_app_color", true).putBoolean("stealth_mode_enabled", true).commit();
    }

    @Test
    public void mainScreenDowngradesLockedChoicesUntilThePurchaseIsStored() {
        chooseLockedSettings();
        // Starting unpaid downgrades each locked value: FIREBALL to ORBIT, flip to the BOLD_STACK
        // id, Custom to Rainbow, and both flags to false.
        MainActivity activity = startMain(new Intent());
        assertEquals("ORBIT", prefs.getString("anim_style", null));
        assertEquals(ClockStyle.BOLD_STACK.getId(), prefs.getString("clock_style", null));
        assertEquals("Rainbow", prefs.getString("color_mode", null));
        assertFalse(prefs.getBoolean("match_app_color", true));
        assertFalse(prefs.getBoolean("stealth_mode_enabled", true));

        PremiumManager.INSTANCE.setPremiumUser(activity, true);
        // The values are stored again because the first start overwrote them.
        chooseLockedSettings();
        // After a resume with premium the same values are kept and the upgrade card is hidden.
        resume();
        assertEquals("FIREBALL", prefs.getString("anim_style", null));
        assertEquals("flip", prefs.getString("clock_style", null));
        assertEquals("Custom", prefs.getString("color_mode", null));
        assertTrue(prefs.getBoolean("stealth_mode_enabled", false));
        assertEquals(View.GONE, activity.findViewById(R.id.cardBtnPro).getVisibility());
    }

    @Test
    public void flashSaleShowsOncePerPromoAndTheDeepLinkBringsItBack() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Both keys are set on the shared instance; tearDown clears them.
        config.setActiveValue("promo_is_active", true);
        config.setActiveValue("promo_active_id", "spring_01");
        startMain(new Intent());
        Dialog sale = ShadowDialog.getLatestDialog();
        assertTrue(sale.isShowing());
        assertEquals("FLASH SALE", ((TextView) sale.findViewById(R.id.textPromoTitle)).getText().toString());
        // The animation view has a drawable, so the promo animation was loaded.
        assertNotNull(((ImageView) sale.findViewById(R.id.lottieFlashAnimation)).getDrawable());
        sale.findViewById(R.id.btnDismissPromo).performClick();
        // Destroying the first activity lets a fresh start test the once-per-promo rule.
        controller.pause().stop().destroy();

        // reset clears the recorded dialogs, so a null below means the second start showed none.
        ShadowDialog.reset();
        startMain(new Intent());
        // Promo spring_01 was already dismissed once, so a plain start no longer shows it.
        assertNull(ShadowDialog.getLatestDialog());
        controller.pause().stop().destroy();

        startMain(new Intent(Intent.ACTION_VIEW, Uri.parse("edgelighting://promo")));
        sale = ShadowDialog.getLatestDialog();
        assertTrue(sale.isShowing());
        sale.findViewById(R.id.btnClaimPromo).performClick();
        idle();
        // Claiming closes the sale and starts a purchase, which hits the same not-yet-loaded
        // toast.
        assertFalse(sale.isShowing());
        assertEquals("Loading payment details, please try again...", ShadowToast.getTextOfLatestToast());
    }
}
