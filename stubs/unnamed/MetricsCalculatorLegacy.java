// Stand-in for androidx.window.layout.WindowMetricsCalculatorCompat (before API 30) as the recovered sources call it.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class MetricsCalculatorLegacy {
    public static final MetricsCalculatorLegacy INSTANCE = new MetricsCalculatorLegacy();

    /**
     * Ignores the config and gives the whole display's size from resources, where androidx.window
     * measures the window's own bounds.
     */
    public WindowMetricsInfo computeMetrics(Context context, Object config) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new WindowMetricsInfo(new Rect(0, 0, metrics.widthPixels, metrics.heightPixels));
    }
}
