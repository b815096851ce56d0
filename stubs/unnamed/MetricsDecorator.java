// Stand-in for androidx.window.layout.WindowMetricsCalculatorDecorator as the recovered sources call it.
package unnamed;

public class MetricsDecorator {
    public final Object config = null;
}
