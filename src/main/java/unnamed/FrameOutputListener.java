/*
 * Callback receiving a frame's timestamp, frame number, error info and MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

public interface FrameOutputListener {
    void onFrameOutputFormat(long pts, long frameNumber, ErrorInfo errorInfo, MediaFormat mediaFormat);
}
