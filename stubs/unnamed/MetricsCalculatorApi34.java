// Stand-in for androidx.window.layout.WindowMetricsCalculatorCompat (API 34) as the recovered sources call it.
package unnamed;

/**
 * Inherits the display-size result instead of asking WindowManager for the current window's
 * metrics.
 */
public class MetricsCalculatorApi34 extends MetricsCalculatorLegacy {
    public static final MetricsCalculatorApi34 INSTANCE = new MetricsCalculatorApi34();
}
