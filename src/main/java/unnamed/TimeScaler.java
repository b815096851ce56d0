/*
 * Maps an unscaled start time to a scaled time.
 */
package unnamed;

public interface TimeScaler {
    long scaleTime(long unscaledTimeAtStart);
}
