/*
 * Process-wide flashlight controller. Its state lives in static fields: an active flag, a lazily
 * created single-thread executor, a main-thread handler, a shared FlashlightState and a pending
 * URL. startFlashlight reads preferences, turns the speed setting into a frame period and runs a
 * FlashBlinkTask on the executor. stopFlashlight clears the flag and the queued main-thread work,
 * then queues a ContextStringTask for pendingUrl if one is set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FlashlightController {
    /**
     * Volatile so that a change made on one thread is seen by tasks running on the executor
     * thread.
     */
    public static volatile boolean flashlightActive = false;
    public static ExecutorService executor = null;
    public static final FlashlightController INSTANCE = new FlashlightController();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final FlashlightState flashState = new FlashlightState();
    public static String pendingUrl = null;

    /**
     * Synchronized so that two concurrent callers cannot each create an executor. A shut-down
     * executor is replaced instead of being reused.
     */
    public final synchronized ExecutorService getExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public final void startFlashlight(Context context) {
        SharedPreferences flashlightPrefs = context.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
        boolean flashlightEnabled = flashlightPrefs.getBoolean("flashlight_enabled", false);

        // Does nothing when the preference is off or a run is already active, so repeated starts
        // do not queue a second task.
        if (!flashlightEnabled || flashlightActive) {
            return;
        }

        int speedValue = flashlightPrefs.getInt("flashlight_speed", 2);
        long millisPerFrame;
        // Maps speed levels 0 to 4 to frame periods of 1000, 500, 200, 100 and 50 ms; level 3, for
        // example, gives 100 ms. Any other stored value falls back to the 200 ms default.
        switch (speedValue) {
            case 0:
                millisPerFrame = 1000L;
                break;
            case 1:
                millisPerFrame = 500L;
                break;
            case 2:
                millisPerFrame = 200L;
                break;
            case 3:
                millisPerFrame = 100L;
                break;
            case 4:
                millisPerFrame = 50L;
                break;
            default:
                millisPerFrame = 200L;
                break;
        }

        // The flag is set before the task is submitted, so a start call made right after this one
        // returns early.
        flashlightActive = true;
        Context applicationContext = context.getApplicationContext();
        Runnable task = new FlashBlinkTask(applicationContext, millisPerFrame, (byte) 0);
        getExecutor().execute(task);
    }

    public final void stopFlashlight(Context context) {
        // A null context is ignored, and the active flag stays as it is.
        if (context == null) return;
        flashlightActive = false;
        // Passing null removes every pending callback and message on the main handler, not only
        // the ones this controller posted.
        mainHandler.removeCallbacksAndMessages(null);
        flashState.current = null;
        Context applicationContext = context.getApplicationContext();
        String currentUrl = pendingUrl;
        if (currentUrl != null) {
            getExecutor().execute(new ContextStringTask(applicationContext, currentUrl, (byte) 8));
        }
    }
}
