/*
 * Drives NotificationService under Robolectric by building it once per test, opening its gate by
 * hand and calling onNotificationPosted, onNotificationRemoved, scheduleNextReminder and
 * ReminderReceiver directly. It then reads the results off shadows: started activities,
 * broadcasts, posted notifications, scheduled alarms and the camera's torch mode. Conditions are
 * set through the EdgeLightingPrefs preferences, the default time zone, the battery and power
 * shadows and FirebaseRemoteConfig values. Static state (the AmbientActivity flags,
 * NotificationCache.items, the default zone and the remote-config minimum) is reset in both setUp
 * and tearDown, so no test sees another's leftovers. Most checks run the main looper forward after
 * an action, because the service does its work through posted or delayed tasks.
 */
package com.garlevel.edgelighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;

import unnamed.FlashlightController;
import unnamed.NotificationCache;

/** The notification listener's jobs: lighting on a posted notification, removal, reminders, flashlight. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    /**
     * Action of the broadcast the service sends when the shown list changes; the ambient test
     * matches it against the last broadcast and the removal test against the first.
     */
    private static final String UPDATE = "com.garlevel.edgelighting.UPDATE_NOTIFICATIONS";
    /**
     * Captured when the test object is built, before any test calls setLocalTime, so tearDown can
     * put the JVM-wide default zone back.
     */
    private final TimeZone originalZone = TimeZone.getDefault();
    private Application app;
    private SharedPreferences prefs;
    private ServiceController<NotificationService> controller;
    private NotificationService service;
    /**
     * Source of distinct notification ids for post, so two posts in one test never share a key.
     */
    private int nextId = 1;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
        // These static flags outlive a test; clearing them keeps an ambient state set by one test
        // from diverting the next test's posts.
        AmbientActivity.ambientActive = false;
        AmbientActivity.isLaunching = false;
        // The cache is a static list that assertions read at index 0, so each test starts with it
        // empty.
        NotificationCache.items = new ArrayList();
        // The screen starts non-interactive; whileAmbientShowsPostOnlyBroadcastsUpdate switches it
        // on to reach its own path.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        // create() runs onCreate only; the controller is kept so tearDown destroys this same
        // instance.
        controller = Robolectric.buildService(NotificationService.class).create();
        service = controller.get();
        // The signature check leaves the gate closed here; tests begin behind it.
        assertFalse(service.standardScale);
        service.standardScale = true;
    }

    @After
    public void tearDown() {
        controller.destroy();
        // setLocalTime replaced the default zone for the whole JVM; restoring it keeps later tests
        // on real local time.
        TimeZone.setDefault(originalZone);
        // The remote-config instance is shared across tests, so the minimum version set by one
        // test is cleared here.
        FirebaseRemoteConfig.getInstance().setActiveValue("min_required_version_code", null);
        AmbientActivity.ambientActive = false;
        AmbientActivity.isLaunching = false;
        NotificationCache.items = new ArrayList();
    }

    private StatusBarNotification post(String packageName, String title, String text) {
        // Builds a plain titled notification; its title and text are what the tests later read
        // back from the cached row.
        Notification notification = new NotificationCompat.Builder(app, "chat").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentText(text).build();
        // nextId++ gives each post its own id, and the posting uid and user are this process's
        // own.
        StatusBarNotification posted = new StatusBarNotification(packageName, packageName, nextId++, null, Process.myUid(), 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis());
        // Registering it as active before the callback means the service finds it when it looks up
        // active notifications.
        shadowOf(service).addActiveNotification(posted);
        service.onNotificationPosted(posted, null);
        // Runs the work the callback posted to the main looper, so launches and broadcasts are
        // visible by the time post returns.
        shadowOf(Looper.getMainLooper()).idle();
        return posted;
    }

    /** The AmbientActivity launch the last post made, or null; lets the 1.5 s launch guard run out. */
    private Intent launched() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent intent = null;
        // Drains every started activity and keeps only the last one, so an earlier launch still in
        // the queue cannot be mistaken for this post's.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            intent = next;
        }
        // Null means the post started no activity at all.
        return intent;
    }

    /** Shifts the default time zone so that the local time now reads hour:minute:30. */
    private static void setLocalTime(int hour, int minute) {
        // Target is milliseconds since midnight plus 30 s; for 23:00 it is 82,830,000.
        long target = (hour * 60L + minute) * 60_000L + 30_000L;
        // The offset makes now plus offset land on the target, modulo one day. With now at
        // 01:00:00 of the UTC day (3,600,000), the offset is 79,230,000 and local time reads
        // 23:00:30. floorMod keeps the offset within one day, so it fits the int cast. Landing on
        // :30 leaves about half a minute before the clock reaches the next minute, and
        // SimpleTimeZone has no daylight shift to move it.
        TimeZone.setDefault(new SimpleTimeZone((int) Math.floorMod(target - System.currentTimeMillis(), 86_400_000L), "Test"));
    }

    /**
     * Stores a window with the always-active flag off, so isWithinSchedule has to compare the
     * clock against it.
     */
    private void setWindow(int startHour, int startMinute, int endHour, int endMinute) {
        // commit() writes synchronously, so the service reads the new window on the very next
        // post.
        prefs.edit().putBoolean("schedule_always_active", false).putInt("schedule_start_hour", startHour)
                .putInt("schedule_start_minute", startMinute).putInt("schedule_end_hour", endHour)
                .putInt("schedule_end_minute", endMinute).commit();
    }

    /**
     * Sets the clock first, then calls the static schedule check directly, without posting.
     */
    private boolean withinAt(int hour, int minute) {
        setLocalTime(hour, minute);
        return NotificationService.isWithinSchedule(prefs);
    }

    @Test
    public void notificationFromAllowedAppLaunchesAmbientWithItsRow() {
        // Only com.chat is allowed, so the post below is the one case the filter lets through.
        prefs.edit().putStringSet("allowed_apps", Collections.singleton("com.chat")).commit();
        post("com.chat", "Ann", "See you at eight");

        Intent intent = launched();
        assertEquals(AmbientActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("com.chat", intent.getStringExtra("package_name"));
        // The default passed in is true, so this passes only if the extra was put explicitly as
        // false.
        assertFalse(intent.getBooleanExtra("EXTRA_IS_AOD_IDLE", true));
        // The row sits at index 0 because setUp left the cache empty and this is the only post.
        NotificationModel row = (NotificationModel) NotificationCache.items.get(0);
        assertEquals("Ann", row.getTitle());
        assertEquals("See you at eight", row.getMessage());
    }

    @Test
    public void notificationFromAppOutsideAllowedAppsLaunchesNothing() {
        prefs.edit().putStringSet("allowed_apps", Collections.singleton("com.other")).commit();
        post("com.chat", "Ann", "Hidden");

        // A filtered post neither launches nor enters the cache, so filtering happens before the
        // row is stored.
        assertNull(launched());
        assertTrue(NotificationCache.items.isEmpty());
    }

    @Test
    public void scheduleWindowGatesLighting() {
        // No allowed_apps set is stored in this test, yet the noon post still launches, so a
        // missing list does not block lighting.
        setWindow(8, 0, 22, 0);
        // 23:00 is past the 22:00 end of a same-day window.
        setLocalTime(23, 0);
        post("com.chat", "Ann", "Late");
        assertNull(launched());

        setLocalTime(12, 0);
        post("com.chat", "Ann", "Noon");
        assertNotNull(launched());
    }

    @Test
    public void scheduleWindowIncludesBothEndsSameDayAndOvernight() {
        setWindow(8, 0, 22, 0);
        // Both ends are inclusive to the minute: 08:00:30 and 22:00:30 count, while 07:59:30 and
        // 22:01:30 do not.
        assertTrue(withinAt(8, 0));
        assertTrue(withinAt(22, 0));
        assertFalse(withinAt(7, 59));
        assertFalse(withinAt(22, 1));

        // A start later than the end wraps past midnight, so 02:00 lies inside 22:00 to 06:30.
        setWindow(22, 0, 6, 30);
        assertTrue(withinAt(22, 0));
        assertTrue(withinAt(2, 0));
        assertTrue(withinAt(6, 30));
        assertFalse(withinAt(6, 31));
        assertFalse(withinAt(21, 59));

        // With always-active on, 21:59, which is outside the stored window, counts as inside.
        prefs.edit().putBoolean("schedule_always_active", true).commit();
        assertTrue(withinAt(21, 59));
    }

    @Test
    public void batterySaverBlocksBelowThresholdUnlessCharging() {
        // Threshold of 20 percent: lighting is expected only at 20 or above, or while charging.
        prefs.edit().putBoolean("battery_saver_enabled", true).putInt("battery_threshold", 20).commit();
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 19);
        post("com.chat", "Ann", "Low");
        assertNull(launched());

        // At exactly 20 the post launches, so only levels strictly below the threshold block.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 20);
        post("com.chat", "Ann", "At threshold");
        assertNotNull(launched());

        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 5);
        // A sticky battery-changed broadcast with plugged set to 1 makes the device read as
        // charging, which overrides the 5 percent level.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("plugged", 1));
        post("com.chat", "Ann", "Charging");
        assertNotNull(launched());
    }

    @Test
    public void newerMinimumVersionPausesLightingAndPostsNotice() {
        // Set directly on the shared instance; tearDown clears it so other tests keep lighting.
        FirebaseRemoteConfig.getInstance().setActiveValue("min_required_version_code", 748);
        post("com.chat", "Ann", "Hello");

        assertNull(launched());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Exactly one notification reached NotificationManager, the service's own notice; the chat
        // notification from post was only added to the listener shadow.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertNotNull(manager.getNotificationChannel("edge_lighting_updates"));
    }

    @Test
    public void whileAmbientShowsPostOnlyBroadcastsUpdate() {
        // An interactive screen, screenOff false and ambientActive true together model the ambient
        // screen already showing.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(true);
        service.screenOff = false;
        AmbientActivity.ambientActive = true;
        post("com.chat", "Ann", "Another");

        assertNull(launched());
        // Reads the newest broadcast, the one this post sent last.
        Intent update = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(UPDATE, update.getAction());
        assertEquals("com.chat", update.getStringExtra("LATEST_PACKAGE"));
    }

    @Test
    public void removalOfShownNotificationRefreshesAndBroadcasts() throws Exception {
        StatusBarNotification shown = post("com.chat", "Ann", "Gone soon");
        // Cancelling first drops it from the active list, so the refresh after removal rebuilds an
        // empty list.
        service.cancelNotification(shown.getKey());
        // Clearing here makes index 0 below the first broadcast sent after the removal.
        shadowOf(app).clearBroadcastIntents();
        service.onNotificationRemoved(shown);
        // The removal work completes on pendingJob, outside the looper the test drives, so the
        // test polls it for up to 500 × 10 ms = 5 s.
        for (int wait = 0; wait < 500 && !service.pendingJob.isCompleted(); wait++) {
            Thread.sleep(10);
        }
        // Then runs whatever that job handed back to the main looper, including the broadcast.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(UPDATE, shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(NotificationCache.items.isEmpty());
    }

    @Test
    public void reminderReschedulesUntilMaxReminders() {
        // Reminders need premium; without it scheduleNextReminder schedules nothing, as the next
        // test shows.
        PremiumManager.INSTANCE.setPremiumUser(app, true);
        // 600,000 ms is a ten-minute interval; max_reminders 2 allows two re-shows after the first
        // lighting.
        prefs.edit().putLong("reminder_interval", 600_000L).putInt("max_reminders", 2).commit();
        // Static shadow setting; with exact alarms allowed the service picks an exact alarm.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        post("com.chat", "Ann", "Remind me");
        assertNotNull(launched());

        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Each round fires the pending alarm by hand and expects the count to step to 1, then 2,
        // and the lighting to repeat.
        for (int shown = 1; shown <= 2; shown++) {
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
            assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
            // The system delivers the explicit alarm intent to ReminderReceiver alone.
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(ReminderReceiver.class.getName(), fired.getComponent().getClassName());
            // Calling the receiver directly with the saved intent does what alarm delivery would.
            new ReminderReceiver().onReceive(app, fired);
            assertEquals(shown, service.reminderCount);
            assertNotNull(launched());
        }
        // A third firing, past max_reminders, neither lights nor schedules another alarm.
        new ReminderReceiver().onReceive(app, shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent());
        assertNull(launched());
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        // Unlocking ends the sequence, so the next notification gets its reminders again.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // The receiver for the unlock broadcast runs on the main looper, so the looper is idled
        // before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, service.reminderCount);
    }

    @Test
    public void reminderNeedsPremiumAndFallsBackToInexactAlarm() {
        // Not premium here: the call schedules nothing and also rewrites the stored interval to 0.
        prefs.edit().putLong("reminder_interval", 600_000L).commit();
        service.scheduleNextReminder();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        // The default of -1 tells a stored 0 apart from a missing key.
        assertEquals(0L, prefs.getLong("reminder_interval", -1L));

        PremiumManager.INSTANCE.setPremiumUser(app, true);
        prefs.edit().putLong("reminder_interval", 600_000L).commit();
        // With exact alarms denied the same call still schedules, but with the shadow's heuristic
        // window, meaning an inexact alarm.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        service.scheduleNextReminder();
        assertEquals(ShadowAlarmManager.WINDOW_HEURISTIC, shadowOf(alarms).peekNextScheduledAlarm().getWindowLengthMs());
    }

    @Test
    public void faceDownNotificationBlinksTorchAtSpeedUntilUserPresent() throws Exception {
        CameraManager cameras = app.getSystemService(CameraManager.class);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // A camera with a flash unit and a gravity sensor are both registered so the flashlight
        // path finds them.
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", characteristics);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        shadowOf(sensors).addSensor(gravity);
        // flashlight_speed 1 sets the blink rate sampled below.
        prefs.edit().putBoolean("flashlight_enabled", true).putInt("flashlight_speed", 1).commit();

        post("com.chat", "Ann", "Face down");
        // Gravity of -9.8 on the z axis reads as the screen facing the ground.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[] {0f, 0f, -9.8f}).build());
        StringBuilder torch = new StringBuilder();
        // Samples the torch six times, 250 ms apart, after letting pending torch changes settle
        // each time.
        for (int step = 0; step < 6; step++) {
            settleTorch();
            torch.append(shadowOf(cameras).getTorchMode("0") ? '1' : '0');
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // Samples at 0, 250, 500, 750, 1000 and 1250 ms read on, on, off, off, on, on, which fits
        // 500 ms on and 500 ms off at this speed.
        assertEquals("110011", torch.toString());
        // Face down, the post blinks the torch instead of starting AmbientActivity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // After the unlock broadcast, settling and one more second of looper time, the torch must
        // be off.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        settleTorch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        settleTorch();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    /** Lets the flashlight executor and the main looper hand the torch changes over. */
    private static void settleTorch() throws Exception {
        for (int round = 0; round < 2; round++) {
            // get() blocks until the empty task has run, so any torch work queued on the executor
            // before it has finished. Idling the looper then runs what that work posted back, and
            // the second round drains anything that hop queued again.
            FlashlightController.INSTANCE.getExecutor().submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
