// Stand-in for androidx.work.Logger as the recovered sources call it.
package unnamed;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void debug() {
    }

    public void debug(Throwable error) {
        // Fixed WM tag, empty message; WorkManager's takes both.
        Log.d("WM", "", error);
    }
}
