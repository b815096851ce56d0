// Stand-in for the Google Mobile Ads internal error logger as the recovered sources call it.
package unnamed;

import android.util.Log;

public final class AdsLog {
    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
