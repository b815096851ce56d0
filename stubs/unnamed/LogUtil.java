// Stand-in for the Google Mobile Ads logger as the recovered sources call it.
package unnamed;

import android.util.Log;

public final class LogUtil {
    public static int level = Log.WARN;

    public static void error(String message, Throwable failure) {
        Log.e("Ads", message, failure);
    }
}
