/*
 * Immutable snapshot of a media session's track and playback state. Its helpers format times for
 * display and estimate the live position between session updates.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;

/**
 * One snapshot of the active media session, as MediaSessionHelper publishes it.
 */
public final class MusicTrackInfo {
    public final String packageName;
    public final String title;
    public final String artist;
    public final Bitmap artwork;
    public final Uri artworkUri;
    public final boolean isPlaying;
    public final long duration;
    public final long position;
    /**
     * Measured on the SystemClock.elapsedRealtime clock, because currentPosition subtracts it from
     * that clock; 0 disables the estimate.
     */
    public final long lastPositionUpdateTime;
    /**
     * The playback rate; currentPosition treats 0 or below as 1.
     */
    public final float speed;
    public final long actions;

    public MusicTrackInfo(String packageName, String title, String artist, Bitmap artwork, Uri artworkUri,
                          boolean isPlaying, long duration, long position, long lastPositionUpdateTime,
                          float speed, long actions) {
        this.packageName = packageName;
        this.title = title;
        this.artist = artist;
        this.artwork = artwork;
        this.artworkUri = artworkUri;
        this.isPlaying = isPlaying;
        this.duration = duration;
        this.position = position;
        this.lastPositionUpdateTime = lastPositionUpdateTime;
        this.speed = speed;
        this.actions = actions;
    }

    /**
     * The track length as the seek bar's end label, "m:ss" or "h:mm:ss"; "" when the session
     * reports no duration.
     */
    public static String describe(MusicTrackInfo track) {
        return track.duration > 0L ? formatTime(track.duration) : "";
    }

    public static String formatTime(long millis) {
        // Negative input counts as zero and partial seconds are dropped: 3725999 ms becomes 3725
        // s, which is 1 h, 2 min and 5 s.
        long totalSeconds = Math.max(0L, millis) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds / 60L) % 60L;
        long seconds = totalSeconds % 60L;
        // Hours appear only when nonzero: 3725 s prints 1:02:05 and 125 s prints 2:05. Locale.US
        // keeps the digits ASCII.
        if (hours > 0L) {
            return String.format(java.util.Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(java.util.Locale.US, "%d:%02d", minutes, seconds);
    }

    /**
     * The position now: while playing, the reported position advanced by the time since the
     * session last reported it, at the playback speed, and kept within the duration.
     */
    public long currentPosition() {
        long current = position;
        // The position is only extrapolated while playing with a known update time; otherwise the
        // stored position is returned as is.
        if (isPlaying && lastPositionUpdateTime > 0L) {
            float rate = speed > 0f ? speed : 1.0f;
            // Example: position 10000, last update 2000 ms ago and speed 1.5 give 10000 + 3000 =
            // 13000.
            current += (long) ((SystemClock.elapsedRealtime() - lastPositionUpdateTime) * rate);
        }
        // A duration of 0 or less is treated as unknown, so no upper clamp applies.
        if (duration > 0L) {
            current = Math.min(current, duration);
        }
        return Math.max(0L, current);
    }
}
