/*
 * Serves two unrelated roles, chosen by the constructor. Given a MediaCodec, it forwards each
 * MediaCodecCallback call to the framework codec and, on API 35+, registers it with a loudness
 * registry. Given a MessagingRpcClient and a request Bundle, it acts as a Task continuation that
 * sends the request. The Context constructor only stores the application context. The codec and
 * extra fields hold whatever the constructor received, and each method casts them back, so calling
 * a method from the other role throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;

import com.google.android.gms.tasks.Task;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MediaCodecWrapper implements MediaCodecCallback, TaskContinuation {
    /**
     * Holds the LoudnessCodecRegistry or the request Bundle, depending on the constructor; it
     * stays null after the Context constructor.
     */
    public Object extra;
    public final Object codec;

    @Override // unnamed.MediaCodecCallback
    public final void enqueueBuffers(ArrayList configs) {
        ((MediaCodec) this.codec).subscribeToVendorParameters(configs);
    }

    @Override // unnamed.MediaCodecCallback
    public final void release() {
        LoudnessCodecRegistry loudnessRegistry = (LoudnessCodecRegistry) this.extra;
        MediaCodec mediaCodec = (MediaCodec) this.codec;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // Stops the codec before release only on API 30 through 32.
            if (sdkInt >= 30 && sdkInt < 33) {
                mediaCodec.stop();
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && loudnessRegistry != null) {
                loudnessRegistry.removeMediaCodec(mediaCodec);
            }
            mediaCodec.release();
        }
    }

    @Override // unnamed.MediaCodecCallback
    public final ByteBuffer getInputBuffer(int index) {
        return ((MediaCodec) this.codec).getInputBuffer(index);
    }

    @Override // unnamed.MediaCodecCallback
    public final void setParameters(Bundle params) {
        ((MediaCodec) this.codec).setParameters(params);
    }

    @Override // unnamed.MediaCodecCallback
    public final void setSurface(Surface surface) {
        ((MediaCodec) this.codec).setOutputSurface(surface);
    }

    @Override // unnamed.MediaCodecCallback
    public final void setVideoScalingMode(int mode) {
        ((MediaCodec) this.codec).setVideoScalingMode(mode);
    }

    @Override // unnamed.MediaCodecCallback
    public final ByteBuffer getOutputBuffer(int index) {
        return ((MediaCodec) this.codec).getOutputBuffer(index);
    }

    @Override // unnamed.MediaCodecCallback
    public final void releaseOutputBuffer(int index) {
        ((MediaCodec) this.codec).releaseOutputBuffer(index, false);
    }

    /**
     * Makes the same call as releaseOutputBuffer: the buffer goes back to the codec without being
     * rendered.
     */
    @Override // unnamed.MediaCodecCallback
    public final void skipOutputBuffer(int index) {
        ((MediaCodec) this.codec).releaseOutputBuffer(index, false);
    }

    @Override // unnamed.MediaCodecCallback
    public final int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        // Skip INFO_OUTPUT_BUFFERS_CHANGED results
        do {
            dequeueOutputBuffer = ((MediaCodec) this.codec).dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == -3);
        // With a zero timeout the call does not wait, so the result is either a buffer index or a
        // negative status such as try-again-later.
        return dequeueOutputBuffer;
    }

    @Override // unnamed.MediaCodecCallback
    public final void flush() {
        ((MediaCodec) this.codec).flush();
    }

    @Override // unnamed.MediaCodecCallback
    public final int dequeueInputBuffer() {
        // With a zero timeout this returns at once, giving a negative status when no input buffer
        // is free.
        return ((MediaCodec) this.codec).dequeueInputBuffer(0L);
    }

    /**
     * Callers pass flags before the timestamp. The framework call takes offset 0 and puts the
     * timestamp before the flags, so the arguments are reordered here.
     */
    @Override // unnamed.MediaCodecCallback
    public final void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) this.codec).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override // unnamed.MediaCodecCallback
    public final void queueSecureInputBuffer(int index, CryptoInfoWrapper cryptoInfo, long presentationTimeUs, int flags) {
        MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.cryptoInfo;
        ((MediaCodec) this.codec).queueSecureInputBuffer(index, 0, frameworkCryptoInfo, presentationTimeUs, flags);
    }

    /**
     * Renders the buffer at the given timestamp in nanoseconds rather than setting any position.
     */
    @Override // unnamed.MediaCodecCallback
    public final void setPlaybackPosition(int index, long renderTimestampNs) {
        ((MediaCodec) this.codec).releaseOutputBuffer(index, renderTimestampNs);
    }

    @Override // unnamed.MediaCodecCallback
    public final void start() {
        ((MediaCodec) this.codec).start();
    }

    @Override // unnamed.TaskContinuation
    public final Object executeTask(Task task) {
        MessagingRpcClient client = (MessagingRpcClient) this.codec;
        Bundle request = (Bundle) this.extra;
        client.getClass();
        // A failed task, or a result that lacks the google.messenger key, is passed through
        // unchanged. Only otherwise is the request sent through the client, with the follow-up
        // step chained on ExecutorHandle.EXECUTOR.
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle result = (Bundle) task.getResult();
        if (result == null || !result.containsKey("google.messenger")) {
            return task;
        }
        return client.send(request).onSuccessTask(ExecutorHandle.EXECUTOR, MultiRoleHelper.VARIANT_17);
    }

    @Override // unnamed.MediaCodecCallback
    public final MediaFormat getOutputFormat() {
        return ((MediaCodec) this.codec).getOutputFormat();
    }

    public MediaCodecWrapper(MessagingRpcClient client, Bundle request) {
        this.codec = client;
        this.extra = request;
    }

    public MediaCodecWrapper(MediaCodec mediaCodec, LoudnessCodecRegistry loudnessRegistry) {
        this.codec = mediaCodec;
        this.extra = loudnessRegistry;
        // On API 35+ with a registry, the codec is added to the controller when one exists. The
        // codec is put into mediaCodecs when there is no controller or the controller accepted it,
        // and the result of that add goes to checkState.
        if (Build.VERSION.SDK_INT >= 35 && loudnessRegistry != null) {
            LoudnessCodecController loudnessCodecController = loudnessRegistry.loudnessCodecController;
            if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(mediaCodec)) {
                MathUtils.checkState(loudnessRegistry.mediaCodecs.add(mediaCodec));
            }
        }
    }

    public MediaCodecWrapper(Context context) {
        // A null context leaves the codec field null.
        this.codec = context == null ? null : context.getApplicationContext();
    }
}
