// Stand-in for androidx.window.layout.WindowMetricsCalculatorCompat (API 30) as the recovered sources call it.
package unnamed;

/**
 * Inherits the display-size result instead of asking WindowManager for the current window's
 * metrics.
 */
public class MetricsCalculatorApi30 extends MetricsCalculatorLegacy {
    public static final MetricsCalculatorApi30 INSTANCE = new MetricsCalculatorApi30();
}
