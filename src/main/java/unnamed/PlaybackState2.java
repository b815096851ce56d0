/*
 * Mutable playback-state record whose few helpers test the state byte and the seek target.
 */
package unnamed;

public final class PlaybackState2 {
    public boolean isFinished;
    public boolean isMuted;
    public boolean isLooping;
    public boolean isPaused;
    public byte state;
    public int retryCount;
    public long positionUs;
    public long seekTimeUs;

    public final boolean isStopped() {
        // Only state value 4 counts as stopped.
        return this.state == 4;
    }

    public final boolean hasSeekTarget() {
        // Long.MIN_VALUE + 1 is the sentinel for "no seek target".
        return this.seekTimeUs != -9223372036854775807L;
    }

    public final boolean needsSeek() {
        // A seek is needed when playback is paused or when a seek target is set.
        return this.isPaused || hasSeekTarget();
    }

}
