package unnamed;

public interface LayoutMeasurer extends DefaultProvider {
    MeasureOutcome measure(final CacheHolder placeable, final MeasurableItem measurementsConstraints, final long minHeight);
}
