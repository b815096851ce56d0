/*
 * Declares one operation taking a CacheHolder, a MeasurableItem and a long and returning a
 * MeasureOutcome.
 */
package unnamed;

public interface LayoutMeasurer extends BaseProvider {
    MeasureOutcome measure(final CacheHolder placeable, final MeasurableItem measurementsConstraints, final long minHeight);
}
