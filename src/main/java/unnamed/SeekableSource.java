/*
 * Source of samples looked up by time, with seekability and length queries.
 */
package unnamed;

public interface SeekableSource {
    Sample getSample(long timeUs);
    boolean isSeekable();
    long getLength();
    /**
     * Implementations that never finish can keep this default false.
     */
    default boolean isFinished() {
        return false;
    }
}
