/*
 * Codec adapter contract. Buffers are addressed by the int indexes from dequeueInputBuffer and
 * dequeueOutputBuffer, filled or read through the get methods, and handed back through the queue,
 * release or skip methods.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface MediaCodecCallback {
    void start();

    void flush();

    void release();

    int dequeueInputBuffer();

    ByteBuffer getInputBuffer(int bufferIndex);

    ByteBuffer getOutputBuffer(int bufferIndex);

    void queueSecureInputBuffer(
            int bufferIndex,
            CryptoInfoWrapper cryptoInfo,
            long presentationTimeUs,
            int flags);

    void queueInputBuffer(
            int bufferIndex, int size, int flags, long presentationTimeUs);

    void releaseOutputBuffer(int bufferIndex);

    void skipOutputBuffer(int bufferIndex);

    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    MediaFormat getOutputFormat();

    void setSurface(Surface surface);

    void setVideoScalingMode(int mode);

    void setParameters(Bundle params);

    void setPlaybackPosition(int bufferIndex, long timeUs);

    void enqueueBuffers(ArrayList buffers);

    /**
     * By default a task runs synchronously on the calling thread; implementations may override
     * this to run it elsewhere.
     */
    default void executeTask(TaskRunnable task) {
        task.run();
    }

    /**
     * By default every frame is kept.
     */
    default boolean shouldSkipFrame(FrameMetadata metadata) {
        return false;
    }
}
