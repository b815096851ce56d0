/*
 * Reads proximity and accelerometer or gravity events once for a notification and then picks a
 * single response. The response is to light the flashlight, do nothing, or wake the screen with
 * the ambient activity. Each sensor callback records its latest reading in a shared BooleanRef
 * state and sets a matching flag. a() runs only after both flags are set. b() then tears the
 * listener down, acts, and releases the wake lock. The nearbyTimer reference works as a one-shot
 * guard, so a second decision is never made.
 */
package unnamed;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;

import com.garlevel.edgelighting.AmbientActivity;
import com.garlevel.edgelighting.NotificationService;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class AmbientSensorListener implements SensorEventListener {
    /**
     * Shared one-shot guard: once true, every callback and decision method returns at once.
     */
    public final BooleanRef nearbyTimer;
    public final Sensor sensor;
    public final boolean flashlightEnabled;
    public final boolean ambientEnabled;
    /**
     * Each flag says a reading of that kind has arrived, and the matching state holds that
     * reading's result.
     */
    public final BooleanRef proximityFlag;
    public final BooleanRef motionFlag;
    public final BooleanRef motionState;
    public final BooleanRef proximityState;
    public final NotificationService service;
    public final StatusBarNotification statusBarNotification;
    public final ArrayList notificationQueue;
    public final PowerManager.WakeLock wakeLock;

    public AmbientSensorListener(
            BooleanRef nearbyTimer,
            Sensor sensor,
            BooleanRef proximityState,
            BooleanRef proximityFlag,
            BooleanRef motionState,
            BooleanRef motionFlag,
            boolean flashlightEnabled,
            boolean ambientEnabled,
            NotificationService service,
            StatusBarNotification statusBarNotification,
            ArrayList notificationQueue,
            PowerManager.WakeLock wakeLock) {
        this.nearbyTimer = nearbyTimer;
        this.sensor = sensor;
        this.proximityState = proximityState;
        this.proximityFlag = proximityFlag;
        this.motionState = motionState;
        this.motionFlag = motionFlag;
        this.flashlightEnabled = flashlightEnabled;
        this.ambientEnabled = ambientEnabled;
        this.service = service;
        this.statusBarNotification = statusBarNotification;
        this.notificationQueue = notificationQueue;
        this.wakeLock = wakeLock;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event == null || this.nearbyTimer.element) {
            return;
        }
        int sensorType = event.sensor.getType();
        if (sensorType == Sensor.TYPE_PROXIMITY) {
            // Used as the range limit when no proximity sensor was supplied.
            float maxSensorRange = 5.0f;
            if (this.sensor != null) {
                maxSensorRange = this.sensor.getMaximumRange();
            }
            float distance = event.values[0];
            // Near means below both the sensor's maximum range and 4. With a range of 5, a reading
            // of 0 is near, while a reading of 5 is not.
            this.proximityState.element = distance < maxSensorRange && distance < 4.0f;
            this.proximityFlag.element = true;
        } else if (sensorType == Sensor.TYPE_ACCELEROMETER || sensorType == Sensor.TYPE_GRAVITY) {
            float[] values = event.values;
            float xAxis = values[0];
            float yAxis = values[1];
            float zAxis = values[2];
            // Gravity pointing out of the screen's back means the device lies screen-down. Reading
            // (0, 0, -9.8) gives -9.8 < -7.5 and 0 < 30, so it is true.
            this.motionState.element = zAxis < -7.5f && xAxis * xAxis + yAxis * yAxis < 30.0f;
            this.motionFlag.element = true;
        }
        // No decision is made until both a proximity reading and a motion reading have arrived.
        if (this.proximityFlag.element && this.motionFlag.element) {
            a();
        }
    }

    public final void a() {
        if (nearbyTimer.element) {
            return;
        }
        // Screen-down takes priority over near. When neither enabled condition holds, the screen
        // is woken.
        if (flashlightEnabled && motionState.element) {
            b(false, true);
        } else if (ambientEnabled && proximityState.element) {
            b(false, false);
        } else {
            b(true, false);
        }
    }

    public final void b(boolean wakeScreen, boolean useFlashlight) {
        if (nearbyTimer.element) return;
        // The guard is set before any work, so events delivered during teardown return early.
        nearbyTimer.element = true;

        SensorManager sensorManager = service.sensorManager;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        service.sensorListener = null;
        // The service's pending sensor check is cancelled so it cannot act a second time after
        // this decision.
        TaskRunnable originalCheckTask = service.sensorCheckTask;
        if (originalCheckTask != null) {
            service.mainHandler.removeCallbacks(originalCheckTask);
        }
        service.sensorCheckTask = null;

        SharedPreferences preferences = service.getPrefs();
        boolean flashlightPref = preferences.getBoolean("flashlight_enabled", false);
        // The flashlight needs both the caller's request and the stored preference.
        if (useFlashlight && flashlightPref) {
            FlashlightController.INSTANCE.startFlashlight(service);
        }
        // No launch happens if the ambient activity is already showing or starting.
        if (wakeScreen && !AmbientActivity.ambientActive && !AmbientActivity.isLaunching) {
            service.acquireCpuWakeLock();
            service.launchAmbientActivity(statusBarNotification, notificationQueue, false);
        }

        SharedPreferences preferencesForMode = service.getPrefs();
        String modeValue = preferencesForMode.getString("display_mode", "AMBIENT");
        if (!Intrinsics.areEqual(modeValue, "")) {
            service.scheduleNextReminder();
        }

        try {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception wakeException) {
            wakeException.printStackTrace();
        }
        // The service's reference is cleared only when it still points at this listener's lock.
        if (Intrinsics.areEqual(service.sensorWakeLock, wakeLock)) service.sensorWakeLock = null;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
