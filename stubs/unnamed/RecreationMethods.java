// Stand-in for AppCompat ActivityRecreator's reflected performStopActivity methods as the recovered sources call it.
package unnamed;

import java.lang.reflect.Method;

public final class RecreationMethods {
    /** ActivityThread.performStopActivity(IBinder, boolean, String), when the platform has it. */
    public static Method stopWithBundle;
    /** ActivityThread.performStopActivity(IBinder, boolean), the older form. */
    public static Method stopFallback;
}
