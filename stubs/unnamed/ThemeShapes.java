// Stand-in for several library helpers the recovered sources call under this one name (androidx.compose.material3.ButtonDefaults.shape, okhttp's TaskLogger, a shared AudioManager holder) as they call them.
package unnamed;

import android.media.AudioManager;

import java.util.logging.Level;

public final class ThemeShapes {
    public static final ShapeBrush buttonShape = new ShapeBrush(20f);
    public static AudioManager audioManager;

    public static void logTask(QueuedTask task, WorkQueue queue, String message) {
        TaskScheduler.logger.log(Level.FINE, queue.name + " " + message + ": " + task.name);
    }

    public static String formatDuration(long nanos) {
        // Whole ms, truncated: 1,500,000 gives 1 ms where OkHttp gives 2.
        return (nanos / 1000000L) + " ms";
    }
}
