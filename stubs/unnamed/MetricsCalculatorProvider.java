// Stand-in for androidx.window.layout.WindowMetricsCalculator's companion as the recovered sources call it.
package unnamed;

public final class MetricsCalculatorProvider {
    public static final MetricsCalculatorProvider INSTANCE = new MetricsCalculatorProvider();

    private MetricsCalculatorProvider() {
    }
}
