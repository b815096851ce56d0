/*
 * Shares the finished flag with the finish task, so whichever comes first, the first reading or
 * the timeout, does the work, and later events are ignored. A qualifying reading may start the
 * flashlight. It then cancels the pending timeout and runs finish at once.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.garlevel.edgelighting.NotificationService;

import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * One-reading check made when a notification arrives while the AOD screen idles: a phone lying
 * face down cannot show the screen, so the flashlight blinks instead. The first reading decides,
 * then finish (DeferredCall kind 6) unregisters this listener; finish also runs after 250 ms when
 * no reading comes.
 */
public final class FlashSensorListener implements SensorEventListener {
    public final BooleanRef finished;
    public final NotificationService service;
    public final DeferredCall finish;

    public FlashSensorListener(BooleanRef finished, NotificationService service, DeferredCall finish) {
        this.finished = finished;
        this.service = service;
        this.finish = finish;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Once finished is set, any further readings are dropped.
        if (event == null || this.finished.element) {
            return;
        }
        int type = event.sensor.getType();
        // Readings from other sensors do not count as the first reading.
        if (type != Sensor.TYPE_GRAVITY && type != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float[] values = event.values;
        // Same face-down test as AmbientSensorListener: gravity points out of the screen and the
        // phone lies nearly flat.
        boolean faceDown = values[2] < -7.5f && values[0] * values[0] + values[1] * values[1] < 30.0f;
        if (faceDown) {
            FlashlightController.INSTANCE.startFlashlight(this.service);
        }
        // The timeout is removed before finish runs, so finish does not run a second time from the
        // timer.
        this.service.mainHandler.removeCallbacks(this.finish);
        // Runs whether or not the phone was face down, so a face-up reading also ends the check.
        this.finish.run();
    }

    /**
     * Accuracy changes do not affect the decision.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
