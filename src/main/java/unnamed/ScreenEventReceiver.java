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
        int chargingAllowed = 1;
        switch (this.kind) {
            case 3:
                String action = intent != null ? intent.getAction() : null;
                if (Intrinsics.areEqual(action, "android.intent.action.SCREEN_ON")) {
                    NotificationService notificationService = this.service;
                    notificationService.screenOff = false;
                    notificationService.lastInteractionTime = System.currentTimeMillis();
                    NotificationService notificationService2 = this.service;
                    TaskRunnable delayedRefreshTask = notificationService2.pendingTask;
                    if (delayedRefreshTask != null) {
                        notificationService2.mainHandler.removeCallbacks(delayedRefreshTask);
                    }
                    notificationService2.pendingTask = null;
                    boolean activeOnScreenOn = AmbientActivity.ambientActive;
                    AmbientActivity.lastAodTimestamp = 0L;
                    AmbientActivity.lastDestroyMillis = 0L;
                    AmbientActivity.isSensorActive = false;
                    return;
                }
                if (Intrinsics.areEqual(action, "android.intent.action.SCREEN_OFF")) {
                    NotificationService notificationService3 = this.service;
                    notificationService3.screenOff = true;
                    boolean activeOnScreenOff = AmbientActivity.ambientActive;
                    boolean ambientRecentlyActive = AmbientActivity.ambientActive
                            || SystemClock.elapsedRealtime() - AmbientActivity.lastDestroyMillis < 400;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    boolean recentlyWoken = elapsedRealtime - AmbientActivity.lastAodTimestamp < 500;
                    SharedPreferences prefs = notificationService3.getPrefs();
                    boolean modeSelected = Intrinsics.areEqual(prefs.getString("display_mode", "AMBIENT"), "");
                    SharedPreferences prefs2 = this.service.getPrefs();
                    boolean ambientEnabled = prefs2.getBoolean("ambient_enabled", true);
                    SharedPreferences prefs3 = this.service.getPrefs();
                    if (prefs3.getBoolean("only_while_charging", false) && !this.service.isCharging()) {
                        chargingAllowed = 0;
                    }
                    if (ambientRecentlyActive) {
                        if (modeSelected && !recentlyWoken) {
                            AmbientActivity.lastAodTimestamp = elapsedRealtime;
                            Object systemService = this.service.getSystemService("power");
                            systemService.getClass();
                            PowerManager.WakeLock newWakeLock = ((PowerManager) systemService).newWakeLock(805306378, "EdgeLighting:WakeToKeyguard");
                            try {
                                newWakeLock.acquire(1000L);
                                return;
                            } catch (Exception e) {
                                Log.e("NotificationService", "Failed to wake Keyguard", e);
                                return;
                            }
                        }
                        return;
                    }
                    if (!recentlyWoken && modeSelected && ambientEnabled && chargingAllowed != 0 && this.service.standardScale) {
                        SharedPreferences prefs4 = this.service.getPrefs();
                        prefs4.getClass();
                        if (!NotificationService.isWithinSchedule(prefs4)) {
                            return;
                        }
                        NotificationService notificationService4 = this.service;
                        SharedPreferences prefs5 = notificationService4.getPrefs();
                        prefs5.getClass();
                        if (notificationService4.isBatteryLow(prefs5) || this.service.isInCommunicationMode() || this.service.forceBroadcast) {
                            return;
                        }
                        this.service.cancelReminder(false);
                        ArrayList collectNotifications = this.service.collectNotifications(null);
                        NotificationService notificationService5 = this.service;
                        TaskRunnable delayedRefreshTask2 = notificationService5.pendingTask;
                        if (delayedRefreshTask2 != null) {
                            notificationService5.mainHandler.removeCallbacks(delayedRefreshTask2);
                        }
                        TaskRunnable delayedRefreshTask3 = new TaskRunnable(this.service, collectNotifications, (byte) 15);
                        this.service.pendingTask = delayedRefreshTask3;
                        this.service.mainHandler.postDelayed(delayedRefreshTask3, 300L);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.ACTION_POWER_CONNECTED")) {
                    Object systemService2 = this.service.getSystemService("keyguard");
                    systemService2.getClass();
                    KeyguardManager keyguardManager = (KeyguardManager) systemService2;
                    if (!this.service.screenOff) {
                        if (!keyguardManager.isKeyguardLocked()) {
                            return;
                        }
                        boolean activeOnPower = AmbientActivity.ambientActive;
                        if (AmbientActivity.ambientActive) {
                            return;
                        }
                    }
                    SharedPreferences prefs6 = this.service.getPrefs();
                    boolean powerModeSelected = Intrinsics.areEqual(prefs6.getString("display_mode", "AMBIENT"), "");
                    SharedPreferences prefs7 = this.service.getPrefs();
                    boolean powerAmbientEnabled = prefs7.getBoolean("ambient_enabled", true);
                    if (powerModeSelected && powerAmbientEnabled && this.service.standardScale) {
                        SharedPreferences prefs8 = this.service.getPrefs();
                        prefs8.getClass();
                        if (NotificationService.isWithinSchedule(prefs8)) {
                            if (this.service.isInCommunicationMode()) {
                                return;
                            }
                            NotificationService notificationService6 = this.service;
                            if (notificationService6.forceBroadcast) {
                                return;
                            }
                            ArrayList collectNotifications2 = notificationService6.collectNotifications(null);
                            this.service.acquireCpuWakeLock();
                            this.service.launchAmbientActivity(null, collectNotifications2, true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                NotificationService aodService = this.service;
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.garlevel.trueamps.ACTION_AOD_STATE")) {
                    aodService.forceBroadcast = intent.getBooleanExtra("EXTRA_AOD_ACTIVE", false);
                }
                return;
            case 2:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.garlevel.edgelighting.ACTION_REMINDER")) {
                    this.service.showReminder();
                    return;
                }
                return;
            case 0:
                String action2 = intent != null ? intent.getAction() : null;
                if (Intrinsics.areEqual(action2, "com.garlevel.edgelighting.ACTION_DISMISS")) {
                    String stringExtra = intent != null ? intent.getStringExtra("KEY") : null;
                    if (stringExtra != null) {
                        try {
                            this.service.cancelNotification(stringExtra);
                            return;
                        } catch (Exception e2) {
                            Log.e("NotificationService", "Failed to cancel notification: " + e2.getMessage());
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.USER_PRESENT")) {
                    this.service.cancelReminder(true);
                    boolean activeOnUserPresent = AmbientActivity.ambientActive;
                    AmbientActivity.lastAodTimestamp = 0L;
                    AmbientActivity.lastDestroyMillis = 0L;
                    AmbientActivity.ambientActive = false;
                    AmbientActivity.isSensorActive = false;
                    if (context != null) {
                        FlashlightController flashlightController = FlashlightController.INSTANCE;
                        flashlightController.stopFlashlight(context);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public ScreenEventReceiver(NotificationService notificationService, byte b2) {
        super();
        this.kind = b2;
        this.service = notificationService;
    }
}
