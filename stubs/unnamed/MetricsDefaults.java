// Stand-in for androidx.window.layout.WindowMetricsCalculator's decorator holder as the recovered sources call it.
package unnamed;

public final class MetricsDefaults {
    public static final MetricsDefaults INSTANCE = new MetricsDefaults();
    public static final MetricsDecorator decorator = new MetricsDecorator();

    private MetricsDefaults() {
    }
}
