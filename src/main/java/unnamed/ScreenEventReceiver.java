/*
 * Handles broadcasts for a NotificationService, with the kind byte given to the constructor
 * picking one branch of onReceive: screen on and off (3), power connected (1), an AOD state
 * broadcast (4), reminder (2), dismiss (0), and user present for any other value. Each branch
 * first compares the intent action and returns without effect when it differs or the intent is
 * null. The branches share state through the service's screenOff, forceBroadcast and pendingTask
 * fields and AmbientActivity's static timestamps and flags. Screen-on and user-present reset that
 * state, and screen-off and power-connected then read it.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import com.garlevel.edgelighting.AmbientActivity;
import com.garlevel.edgelighting.NotificationService;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenEventReceiver extends BroadcastReceiver {
    // Selects which broadcast this instance handles
    public final byte kind;
    public final NotificationService service;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Starts at 1 and drops to 0 only when only_while_charging is set and the device is not
        // charging; it is used as a boolean in the screen-off path.
        int chargingAllowed = 1;
        switch (this.kind) {
            case 3:
                // A null intent gives a null action, which matches neither screen action, so the
                // branch returns with nothing changed.
                String action = intent != null ? intent.getAction() : null;
                if (Intrinsics.areEqual(action, "android.intent.action.SCREEN_ON")) {
                    this.service.screenOff = false;
                    this.service.lastInteractionTime = System.currentTimeMillis();
                    // Removing the pending task stops a refresh posted at screen-off from running
                    // when the screen comes back on within its 300 ms delay.
                    TaskRunnable delayedRefreshTask = this.service.pendingTask;
                    if (delayedRefreshTask != null) {
                        this.service.mainHandler.removeCallbacks(delayedRefreshTask);
                    }
                    this.service.pendingTask = null;
                    // With these zeroed, the 400 ms and 500 ms windows at the next screen-off
                    // measure from boot, so they normally read as not recent.
                    AmbientActivity.lastAodTimestamp = 0L;
                    AmbientActivity.lastDestroyMillis = 0L;
                    AmbientActivity.isSensorActive = false;
                    return;
                }
                if (Intrinsics.areEqual(action, "android.intent.action.SCREEN_OFF")) {
                    this.service.screenOff = true;
                    // True if ambient is showing or was destroyed under 400 ms ago; for example,
                    // destroyed at 10,000 ms and screen-off at 10,300 ms gives 300 < 400, so true.
                    boolean ambientRecentlyActive = AmbientActivity.ambientActive
                            || SystemClock.elapsedRealtime() - AmbientActivity.lastDestroyMillis < 400;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // A wake at 20,000 ms followed by screen-off at 20,450 ms gives 450 < 500, so
                    // the wake and refresh below are skipped.
                    boolean recentlyWoken = elapsedRealtime - AmbientActivity.lastAodTimestamp < 500;
                    boolean modeSelected = Intrinsics.areEqual(this.service.getPrefs().getString("display_mode", "AMBIENT"), "");
                    boolean ambientEnabled = this.service.getPrefs().getBoolean("ambient_enabled", true);
                    if (this.service.getPrefs().getBoolean("only_while_charging", false) && !this.service.isCharging()) {
                        chargingAllowed = 0;
                    }
                    // When ambient was just showing, this screen-off either briefly wakes the
                    // screen or does nothing; it never schedules a refresh.
                    if (ambientRecentlyActive) {
                        if (modeSelected && !recentlyWoken) {
                            // Recording the wake time makes a second screen-off within 500 ms skip
                            // this branch, so repeated screen-offs cannot keep re-waking the
                            // device.
                            AmbientActivity.lastAodTimestamp = elapsedRealtime;
                            Object systemService = this.service.getSystemService("power");
                            systemService.getClass();
                            // The flags turn the screen on brightly and keep it lit briefly after
                            // release; the 1000 ms timeout on acquire releases the lock without an
                            // explicit release call.
                            PowerManager.WakeLock wakeLock = ((PowerManager) systemService).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "EdgeLighting:WakeToKeyguard");
                            try {
                                wakeLock.acquire(1000L);
                                return;
                            } catch (Exception e) {
                                Log.e("NotificationService", "Failed to wake Keyguard", e);
                                return;
                            }
                        }
                        return;
                    }
                    // Every condition must hold: outside the 500 ms window, the stored mode
                    // matching, ambient enabled, the charging rule met and standardScale set on
                    // the service.
                    if (!recentlyWoken && modeSelected && ambientEnabled && chargingAllowed != 0 && this.service.standardScale) {
                        SharedPreferences prefs = this.service.getPrefs();
                        prefs.getClass();
                        if (!NotificationService.isWithinSchedule(prefs)) {
                            return;
                        }
                        // Forcebroadcast is set by the kind 4 branch of this receiver, so an
                        // active AOD report suppresses the refresh here.
                        if (this.service.isBatteryLow(prefs) || this.service.isInCommunicationMode() || this.service.forceBroadcast) {
                            return;
                        }
                        this.service.cancelReminder(false);
                        // Notifications are gathered now and handed to the task, so the task uses
                        // this snapshot rather than reading again after 300 ms.
                        ArrayList notifications = this.service.collectNotifications(null);
                        // Only one pending task is kept; removing the previous post before
                        // replacing it stops two refreshes from stacking up.
                        TaskRunnable previousTask = this.service.pendingTask;
                        if (previousTask != null) {
                            this.service.mainHandler.removeCallbacks(previousTask);
                        }
                        TaskRunnable delayedRefreshTask = new TaskRunnable(this.service, notifications, (byte) 15);
                        this.service.pendingTask = delayedRefreshTask;
                        this.service.mainHandler.postDelayed(delayedRefreshTask, 300L);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.ACTION_POWER_CONNECTED")) {
                    Object systemService = this.service.getSystemService("keyguard");
                    systemService.getClass();
                    KeyguardManager keyguardManager = (KeyguardManager) systemService;
                    // With the screen already off it goes straight on; with the screen on it
                    // proceeds only if the keyguard is locked and ambient is not already showing.
                    if (!this.service.screenOff) {
                        if (!keyguardManager.isKeyguardLocked()) {
                            return;
                        }
                        if (AmbientActivity.ambientActive) {
                            return;
                        }
                    }
                    boolean powerModeSelected = Intrinsics.areEqual(this.service.getPrefs().getString("display_mode", "AMBIENT"), "");
                    boolean powerAmbientEnabled = this.service.getPrefs().getBoolean("ambient_enabled", true);
                    if (powerModeSelected && powerAmbientEnabled && this.service.standardScale) {
                        SharedPreferences prefs = this.service.getPrefs();
                        prefs.getClass();
                        if (NotificationService.isWithinSchedule(prefs)) {
                            if (this.service.isInCommunicationMode()) {
                                return;
                            }
                            if (this.service.forceBroadcast) {
                                return;
                            }
                            // Unlike the screen-off path there is no delay and no battery or
                            // charging check; it takes a CPU wake lock and launches ambient at
                            // once.
                            ArrayList notifications = this.service.collectNotifications(null);
                            this.service.acquireCpuWakeLock();
                            this.service.launchAmbientActivity(null, notifications, true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.garlevel.trueamps.ACTION_AOD_STATE")) {
                    // Intent cannot be null here because the action matched; a missing extra
                    // counts as false.
                    this.service.forceBroadcast = intent.getBooleanExtra("EXTRA_AOD_ACTIVE", false);
                }
                return;
            case 2:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.garlevel.edgelighting.ACTION_REMINDER")) {
                    this.service.showReminder();
                    return;
                }
                return;
            case 0:
                String intentAction = intent != null ? intent.getAction() : null;
                if (Intrinsics.areEqual(intentAction, "com.garlevel.edgelighting.ACTION_DISMISS")) {
                    // Without a KEY extra nothing is cancelled.
                    String notificationKey = intent != null ? intent.getStringExtra("KEY") : null;
                    if (notificationKey != null) {
                        try {
                            this.service.cancelNotification(notificationKey);
                            return;
                        } catch (Exception e) {
                            // The exception is logged and not rethrown, so onReceive still returns
                            // normally.
                            Log.e("NotificationService", "Failed to cancel notification: " + e.getMessage());
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                // Reached for every kind outside 0 to 4.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.USER_PRESENT")) {
                    // Unlike the screen-on branch, this passes true to cancelReminder and also
                    // clears ambientActive.
                    this.service.cancelReminder(true);
                    AmbientActivity.lastAodTimestamp = 0L;
                    AmbientActivity.lastDestroyMillis = 0L;
                    AmbientActivity.ambientActive = false;
                    AmbientActivity.isSensorActive = false;
                    // The flashlight can only be stopped with a context, so a null context skips
                    // it.
                    if (context != null) {
                        FlashlightController.INSTANCE.stopFlashlight(context);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public ScreenEventReceiver(NotificationService service, byte kind) {
        super();
        this.kind = kind;
        this.service = service;
    }
}
