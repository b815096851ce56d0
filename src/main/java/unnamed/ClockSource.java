/*
 * Extends SeekableSource with timestamp offsetting, a frame count and a duration.
 */
package unnamed;

public interface ClockSource extends SeekableSource {
    long offsetTimestamp(long presentationTimeUs);
    int getFrameCount();
    long getDurationUs();
}
