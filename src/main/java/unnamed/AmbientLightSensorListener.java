/*
 * Reacts to proximity-sensor readings by switching the ambient screen between a covered state and
 * an uncovered state. On covering, it stops the glow loop, hides the views, stops the equalizer
 * and seek-bar animations and forces the window brightness near zero. On uncovering, it shows the
 * views again, may restore brightness and then repost the brightness task, and resumes the
 * animations to match current playback. The static AmbientActivity.isCovered flag is shared state,
 * so only a change of covered state triggers any of this work.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.View;
import android.view.WindowManager;

import com.garlevel.edgelighting.AmbientActivity;
import com.garlevel.edgelighting.EdgeGlowView;
import com.garlevel.edgelighting.EqualizerView;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SquigglySeekBar;

/**
 * Listener bound to one AmbientActivity; it reads and writes that activity's handler, runnables
 * and fields directly.
 */
public final class AmbientLightSensorListener implements SensorEventListener {
    public final AmbientActivity activity;

    public AmbientLightSensorListener(AmbientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Readings from any other sensor type are ignored, even though the listener may receive
        // them.
        if (event != null && event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            Sensor sensor = activity.proximitySensor;
            // Without a known proximity sensor, 5.0 is used as the maximum range.
            float maximumRange = sensor != null ? sensor.getMaximumRange() : 5.0f;
            float[] values = event.values;
            // Covered needs the reading below both the sensor's range and 4.0; with range 5, a
            // reading of 0 is covered and a reading of 5 is not, and with range 1, a reading of 0
            // is covered and a reading of 1 is not.
            boolean covered = values[0] < maximumRange && values[0] < 4.0f;
            // Repeated readings in the same state do nothing; the static flag is shared by every
            // instance of this listener.
            if (AmbientActivity.isCovered != covered) {
                AmbientActivity.isCovered = covered;
                View rootLayout = activity.findViewById(R.id.rootLayout);
                EdgeGlowView edgeGlowView = activity.findViewById(R.id.edgeGlowView);
                if (covered) {
                    // Removing the glow callback before hiding the views keeps the glow loop from
                    // reposting itself while the screen is covered.
                    activity.handler.removeCallbacks(activity.glowRunnable);
                    activity.glowRunning = false;
                    if (rootLayout != null) {
                        rootLayout.setVisibility(View.INVISIBLE);
                    }
                    if (edgeGlowView != null) {
                        edgeGlowView.setVisibility(View.INVISIBLE);
                        edgeGlowView.setPaused(false, false);
                    }
                    EqualizerView equalizerView = activity.findViewById(R.id.musicEqualizerView);
                    if (equalizerView != null) {
                        equalizerView.setPlaying(false);
                    }
                    equalizerView = activity.findViewById(R.id.expandedEqualizerView);
                    if (equalizerView != null) {
                        equalizerView.setPlaying(false);
                    }
                    SquigglySeekBar musicSeekBar = activity.musicSeekBar;
                    if (musicSeekBar != null) {
                        musicSeekBar.setPlaying(false);
                    }
                    SquigglySeekBar expandedSeekBar = activity.expandedSeekBar;
                    if (expandedSeekBar != null) {
                        expandedSeekBar.setPlaying(false);
                    }
                    // A pending brightness task is cancelled first so that it cannot raise the
                    // brightness again after it is forced down here.
                    activity.handler.removeCallbacks(activity.brightnessRunnable);
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    attributes.screenBrightness = 0.001f;
                    activity.getWindow().setAttributes(attributes);
                    activity.applyDimAmount(1.0f);
                } else {
                    if (rootLayout != null) {
                        rootLayout.setVisibility(View.VISIBLE);
                    }
                    // When brightness is to be restored, it is raised at once, and the brightness
                    // task is then posted once, 400 ms later; removing it first keeps only one
                    // copy queued.
                    if (activity.shouldRestoreBrightness()) {
                        activity.brightnessDimmed = false;
                        activity.restoreBrightness();
                        activity.handler.removeCallbacks(activity.brightnessRunnable);
                        activity.handler.postDelayed(activity.brightnessRunnable, 400);
                    } else {
                        activity.handler.removeCallbacks(activity.brightnessRunnable);
                    }
                    activity.setIdleMode(false);
                    activity.showContent(true);
                    MediaSessionHelper playbackController = activity.playbackController;
                    // With no playback controller, the animations are treated as not playing.
                    boolean playing = playbackController != null && playbackController.isPlaying();
                    EqualizerView equalizerView = activity.findViewById(R.id.musicEqualizerView);
                    if (equalizerView != null) {
                        equalizerView.setPlaying(playing);
                    }
                    equalizerView = activity.findViewById(R.id.expandedEqualizerView);
                    if (equalizerView != null) {
                        // The expanded-panel views animate only when music is playing and the
                        // music panel is expanded.
                        equalizerView.setPlaying(playing && activity.musicPanelExpanded);
                    }
                    SquigglySeekBar musicSeekBar = activity.musicSeekBar;
                    if (musicSeekBar != null) {
                        musicSeekBar.setPlaying(playing);
                    }
                    SquigglySeekBar expandedSeekBar = activity.expandedSeekBar;
                    if (expandedSeekBar != null) {
                        expandedSeekBar.setPlaying(playing && activity.musicPanelExpanded);
                    }
                    // The timeout is rescheduled after the screen is uncovered.
                    activity.scheduleTimeout();
                }
            }
        }
    }

}
