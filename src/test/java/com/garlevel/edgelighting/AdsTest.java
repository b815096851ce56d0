/*
 * Robolectric tests that take MainActivity through setup, pause, stop and resume, then check the
 * ad state held by AdManager, AppOpenManager and the activity. That state sits in static fields,
 * so setUp resets it before every test, and tearDown clears the remote version value and the
 * ambient flag. Helpers move the main looper clock forward, so minute and hour limits are tested
 * by idling instead of real waiting. The tests cover consent-driven ad startup, native ad binding,
 * the forced update dialog, app-open frequency rules and the interstitial cooldown.
 */
package com.garlevel.edgelighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAdView;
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

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.ActionTask;
import unnamed.AdLoadParams;
import unnamed.AdManager;
import unnamed.AdRequestBuilder;
import unnamed.AppOpenLoadListener;
import unnamed.AppOpenManager;
import unnamed.Interstitial;
import unnamed.LoadedAppOpenAd;
import unnamed.LoadedNativeAd;
import unnamed.NativeAdImage;

/** Consent, the ads SDK stand-in, the native, app-open and interstitial ads, and the remote version gate. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Application app;
    /**
     * Set by startMain and used by returnToApp, so returnToApp only works after startMain has run.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The ad manager and its flags live for the process; each test starts from a new process state.
        AdManager.instance = null;
        AdManager.initialized.set(false);
        AdManager.initializing.set(false);
        AdManager.pendingCallbacks.clear();
        AdManager.fullScreenAdShowing.set(false);
        AdManager.cooldownStart.set(0L);
        AdManager.secondaryCooldownStart.set(0L);
        AmbientActivity.ambientActive = false;
        MainActivity.isActive = false;
        // Overlay permission, the enabled notification listener entry and the chosen initial mode
        // flag are set, so every test starts with them in place.
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationService.class.getName());
        app.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE).edit().putBoolean("has_chosen_initial_mode", true).commit();
    }

    @After
    public void tearDown() {
        // Clearing the remote minimum version keeps the force update case from changing how later
        // tests start.
        FirebaseRemoteConfig.getInstance().setActiveValue("min_required_version_code", null);
        AmbientActivity.ambientActive = false;
    }

    private static void idle(long millis) {
        // idleFor moves the looper clock forward and runs everything due by then, so delayed posts
        // fire without real waiting.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // One second of looper time lets posted startup work run before the test inspects the
        // activity.
        idle(1000);
        return controller.get();
    }

    /**
     * The app comes back to the foreground. ProcessLifecycleOwner would report it to AppOpenManager,
     * but Robolectric does not run the androidx.startup provider that attaches it, so the test does.
     */
    private void returnToApp(AppOpenManager manager) {
        // The activity goes through pause and stop, then back to start and resume, so it gets the
        // callbacks of leaving the app and coming back.
        controller.pause().stop();
        idle(1000);
        controller.start().resume();
        manager.onStart(ProcessLifecycleOwner.get());
        idle(100);
    }

    /** An app-open ad loaded through the stand-in's own load and the app's load listener. */
    private static void loadAppOpenAd(AppOpenManager manager) {
        // The ad reaches manager.appOpenAd through the app's own load callback, and ten looper
        // milliseconds let that callback be delivered.
        LoadedAppOpenAd.load(RuntimeEnvironment.getApplication(), "test-unit", new AdLoadParams(new AdRequestBuilder((byte) 1)),
                new AppOpenLoadListener(manager));
        idle(10);
    }

    @Test
    public void consentStartsTheAdsSdkAndTheNativeAdCardFollowsPremium() {
        // Consent (not required) -> ads allowed -> native ad requested -> ads SDK initialized -> load.
        MainActivity activity = startMain();
        // The whole startup chain has finished within startMain's idle, so these flags are already
        // set.
        assertTrue(activity.adsReady);
        assertTrue(AdManager.initialized.get());
        assertTrue(activity.nativeAdRequested);
        // The native ad unit id is hidden (blank), so the app's own empty-id check stops the load.
        assertNull(activity.nativeAd);
        assertFalse(activity.adManager.isLoadingNativeAd.get());

        // A hand-built ad with one image and a null delegate is bound directly, which tests the
        // view binding without any network load.
        LoadedNativeAd ad = new LoadedNativeAd("Night Sky", "Stars on your lock screen", "Install",
                new NativeAdImage(new ColorDrawable(0xFF00E5FF)), new LoadedNativeAd.Delegate(null));
        activity.nativeAd = ad;
        activity.loadNativeAd(ad);
        ViewGroup container = activity.findViewById(R.id.nativeAdContainer);
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        assertEquals("Night Sky", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Stars on your lock screen", ((TextView) adView.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Install", ((TextView) adView.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.GONE, adView.findViewById(R.id.ad_media).getVisibility());

        // Turning premium on and then cycling pause and resume is expected to hide the card and
        // release the held ad.
        PremiumManager.INSTANCE.setPremiumUser(activity, true);
        controller.pause().resume();
        idle(100);
        assertEquals(View.GONE, container.getVisibility());
        assertNull(activity.nativeAd);
    }

    @Test
    public void newerMinimumVersionShowsOnlyTheForceUpdateDialogWhichOpensTheStorePage() {
        startMain();
        // With no remote minimum set, the first start shows no dialog, which is the baseline for
        // the second half.
        assertNull(ShadowDialog.getLatestDialog());
        controller.pause().stop().destroy();

        // The remote minimum is one the test expects to be above the installed version code, and
        // the activity is built again so the check runs at startup.
        FirebaseRemoteConfig.getInstance().setActiveValue("min_required_version_code", 748);
        MainActivity activity = startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btnUpdateNow));
        // The update button is expected to start an activity whose data is the app's store page
        // URI.
        dialog.findViewById(R.id.btnUpdateNow).performClick();
        assertEquals("market://details?id=com.garlevel.edgelighting",
                Shadows.shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void appOpenAdShowsOnReturnOncePerMinuteNeverOverAmbientAndNotWhenStale() {
        MainActivity activity = startMain();
        AppOpenManager manager = activity.adController;
        loadAppOpenAd(manager);
        returnToApp(manager);
        // The held ad was used up and its show time recorded, and both full-screen flags are false
        // again within the 100 ms idle.
        assertNull(manager.appOpenAd);
        assertTrue(manager.lastShownTime > 0L);
        assertFalse(manager.isShowingAd.get());
        assertFalse(AdManager.fullScreenAdShowing.get());

        long shownAt = manager.lastShownTime;
        loadAppOpenAd(manager);
        // A second return right away does not show anything, so lastShownTime stays the same.
        returnToApp(manager);
        assertEquals(shownAt, manager.lastShownTime);
        // Once a minute of looper time has passed since the last show, the next return shows the
        // held ad.
        idle(60000);
        returnToApp(manager);
        assertNull(manager.appOpenAd);
        assertTrue(manager.lastShownTime > shownAt);

        shownAt = manager.lastShownTime;
        loadAppOpenAd(manager);
        idle(60000);
        // With ambientActive set, a return shows nothing even though an ad is loaded and the
        // minute has passed.
        AmbientActivity.ambientActive = true;
        returnToApp(manager);
        assertEquals(shownAt, manager.lastShownTime);
        AmbientActivity.ambientActive = false;

        // An ad older than four hours is dropped, not shown.
        idle(4L * 60 * 60 * 1000);
        // 4L * 60 * 60 * 1000 is 14,400,000 ms, and ambientActive is false again, so only the ad's
        // age stops it from showing.
        returnToApp(manager);
        assertNull(manager.appOpenAd);
        assertEquals(shownAt, manager.lastShownTime);
    }

    @Test
    public void interstitialWaitsTwoMinutesAfterAnyFullScreenAd() {
        MainActivity activity = startMain();
        AdManager adManager = activity.adManager;
        AtomicInteger done = new AtomicInteger();
        // Counts how often the caller's continuation runs, which is how the test sees whether show
        // has finished.
        Function0<Unit> onDone = () -> {
            done.incrementAndGet();
            return Unit.INSTANCE;
        };
        ActionTask showAd = new ActionTask(activity, onDone, adManager, (byte) 0);
        loadAppOpenAd(activity.adController);
        // Showing an app-open ad first starts the cooldown that the interstitial has to respect.
        returnToApp(activity.adController);
        Interstitial ad = new Interstitial();
        adManager.interstitial = ad;

        // Right after the app-open ad the caller goes on at once and the interstitial waits.
        adManager.show(showAd);
        assertEquals(1, done.get());
        assertSame(ad, adManager.interstitial);

        idle(120000);
        // After two minutes the interstitial shows: the continuation does not run at once, only
        // after the ad completes within the next 100 ms, and the slot is emptied.
        adManager.show(showAd);
        assertEquals(1, done.get());
        idle(100);
        assertEquals(2, done.get());
        assertNull(adManager.interstitial);

        Interstitial next = new Interstitial();
        adManager.interstitial = next;
        // The interstitial just shown started a new cooldown, so the next one is held and the
        // caller goes on at once.
        adManager.show(showAd);
        assertEquals(3, done.get());
        assertSame(next, adManager.interstitial);
    }
}
