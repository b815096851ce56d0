/*
 * Names a metrics session and, on Android API 31 or later, pairs it with a PlatformLogSession
 * whose id is LOG_SESSION_ID_NONE. Below API 31, logSession is null. The static block builds and
 * discards one instance and keeps PRELOAD.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class MetricsSession {
    public final String sessionName;
    public static final MetricsSession PRELOAD;
    public final PlatformLogSession logSession;

    static {
        new MetricsSession("");
        PRELOAD = new MetricsSession("preload");
    }

    public MetricsSession(String sessionName) {
        this.sessionName = sessionName;

        // Build platform log session if API >= 31
        PlatformLogSession ls;
        if (Build.VERSION.SDK_INT >= 31) {
            ls = new PlatformLogSession();
            ls.id = LogSessionId.LOG_SESSION_ID_NONE;
        } else {
            ls = null;
        }
        this.logSession = ls;
    }
}
