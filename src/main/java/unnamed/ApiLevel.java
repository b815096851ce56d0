/*
 * Records once, when the class loads, whether the device runs API 28 or newer.
 */
package unnamed;

import android.os.Build;

public abstract class ApiLevel {
    public static final boolean isApi28;

    static {
        isApi28 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
