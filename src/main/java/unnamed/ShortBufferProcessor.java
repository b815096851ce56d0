/*
 * Implements BufferProcessor for 16-bit samples kept interleaved by channel in short arrays: input
 * in buffer, output in scratch, pitch data in previous, and a down-sampled envelope, all sized
 * from ProcessingConfig. Frame positions and counts come from that config or the caller.
 * findPeriod leaves its smallest and largest average differences in period and offset, and
 * isPreviousPeriodBetter weighs these against the prevPeriod saved by savePreviousDiff. The
 * no-argument constructor stores a Path and Paints in the same untyped fields and uses the three
 * ints as colors, so only instances built from a ProcessingConfig can use the sample methods.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

public final class ShortBufferProcessor implements BufferProcessor {
    /**
     * Each color array starts all zero and matches its stop array in length; the four-stop set
     * repeats 0.0 at the start.
     */
    public static final int[] gradientColors = new int[3];
    public static final float[] gradientStops = {0.0f, 0.5f, 1.0f};
    public static final int[] gradientColors4 = new int[4];
    public static final float[] gradientStops4 = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Object config;
    public final Object envelope;
    public Object buffer;
    public Object scratch;
    public int period;
    public int offset;
    public int prevPeriod;
    public Object previous;

    public ShortBufferProcessor(ProcessingConfig settings) {
        this.config = settings;
        int capacity = settings.maxFrameCount;
        // The envelope holds one value per frame, while the other arrays hold every channel: 1024
        // frames of stereo give 2048 shorts.
        this.envelope = new short[capacity];
        capacity *= settings.channelCount;
        this.buffer = new short[capacity];
        this.scratch = new short[capacity];
        this.previous = new short[capacity];
    }

    // Paint-based setup: the generic slots hold a Path and Paints instead of sample buffers.
    public ShortBufferProcessor() {
        this.config = new Path();
        this.previous = new Paint();
        this.envelope = new Paint();
        applyColor(-16777216);
        ((Paint) this.previous).setColor(0);
        this.buffer = new Paint(4);
        ((Paint) this.buffer).setStyle(Paint.Style.FILL);
        this.scratch = new Paint((Paint) this.buffer);
    }

    @Override
    public int bytesPerSample() {
        return 2;
    }

    @Override
    public void reset() {
        // With period back at 0, isPreviousPeriodBetter returns false until findPeriod runs again.
        this.prevPeriod = 0;
        this.period = 0;
        this.offset = 0;
    }

    @Override
    public void savePreviousDiff() {
        // Keeps the latest smallest average diff so that the next isPreviousPeriodBetter call can
        // compare against it.
        this.prevPeriod = this.period;
    }

    @Override
    public Object getInputBuffer() {
        return (short[]) this.buffer;
    }

    @Override
    public Object getOutputBuffer() {
        return (short[]) this.scratch;
    }

    @Override
    public Object getPitchBuffer() {
        return (short[]) this.previous;
    }

    public void applyColor(int bgColor) {
        // In this mode the diff fields hold ColorBits.withAlpha results of bgColor with 0x44, 0x14
        // and 0x00; only the 0x44 result is applied, to the envelope paint.
        this.period = ColorBits.withAlpha(bgColor, 0x44);
        this.offset = ColorBits.withAlpha(bgColor, 0x14);
        this.prevPeriod = ColorBits.withAlpha(bgColor, 0x00);
        ((Paint) this.envelope).setColor(this.period);
    }

    @Override
    public void enlargeInputBuffer(int framesNeeded) {
        this.buffer = ensureCapacity((short[]) this.buffer, ((ProcessingConfig) this.config).inputFrameCount, framesNeeded);
    }

    @Override
    public void enlargePitchBuffer(int framesNeeded) {
        this.previous = ensureCapacity((short[]) this.previous, ((ProcessingConfig) this.config).pitchFrameCount, framesNeeded);
    }

    @Override
    public void enlargeOutputBuffer(int framesNeeded) {
        this.scratch = ensureCapacity((short[]) this.scratch, ((ProcessingConfig) this.config).outputFrameCount, framesNeeded);
    }

    public short[] ensureCapacity(short[] buffer, int newFrames, int framesNeeded) {
        int capacity = ((ProcessingConfig) this.config).channelCount;
        // newFrames is the frame count already in use, and growth is to 1.5 times the current
        // frames plus framesNeeded. Example: in stereo, 200 shorts are 100 frames; with 90 used
        // and 20 needed, 110 exceeds 100, so the copy gets 150 + 20 = 170 frames, or 340 shorts,
        // zero-padded.
        int currentFrames = buffer.length / capacity;
        if (newFrames + framesNeeded <= currentFrames) {
            return buffer;
        }
        int newCapacityFrames = (currentFrames * 3 / 2) + framesNeeded;

        return Arrays.copyOf(buffer, newCapacityFrames * capacity);
    }

    @Override
    public void readInput(int bytesToRead, ByteBuffer inputBuffer) {
        ProcessingConfig state = (ProcessingConfig) this.config;
        // New samples go after the inputFrameCount frames already held and are read in the
        // ByteBuffer's current byte order.
        int offset = state.inputFrameCount * state.channelCount;
        ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
        // asShortBuffer does not move inputBuffer, so its position is advanced by bytesToRead
        // afterwards.
        shortBuffer.get((short[]) this.buffer, offset, bytesToRead / 2);
        ((Buffer) inputBuffer).position(inputBuffer.position() + bytesToRead);
    }

    @Override
    public void writeOutput(int framesReadOut, ByteBuffer outputBuffer) {
        // Output is always copied from the start of scratch, and the byte position then advances
        // by frames times 2 times channelCount.
        int samplesToRead = framesReadOut * ((ProcessingConfig) this.config).channelCount;
        ShortBuffer shortBuffer = outputBuffer.asShortBuffer();
        shortBuffer.put((short[]) this.scratch, 0, samplesToRead);
        ((Buffer) outputBuffer).position(outputBuffer.position() + framesReadOut * 2 * ((ProcessingConfig) this.config).channelCount);
    }

    @Override
    public void zeroInput(int positionFrames, int framesToMove) {
        // positionFrames is multiplied by channelCount to get the starting array index.
        int numSamplesToEnd = framesToMove * ((ProcessingConfig) this.config).channelCount;
        for (int index = 0; index < numSamplesToEnd; index++) {
            int pos = positionFrames * ((ProcessingConfig) this.config).channelCount + index;
            ((short[]) this.buffer)[pos] = 0;
        }
    }

    @Override
    public int findInputPeriod(int positionFrames, int minPeriod, int maxPeriod) {
        return findPeriod((short[]) this.buffer, positionFrames, minPeriod, maxPeriod);
    }

    @Override
    public void overlapAdd(int frameCount, int channelCount, int outPosition, int rampDownPosition, int rampUpPosition) {
        short[] output = (short[]) this.scratch;
        short[] input = (short[]) this.buffer;
        for (int channel = 0; channel < channelCount; channel++) {
            // Each channel is handled on its own, stepping by channelCount through the interleaved
            // arrays.
            int rampDown = rampDownPosition * channelCount + channel;
            int rampUp = rampUpPosition * channelCount + channel;
            int out = outPosition * channelCount + channel;
            // Cross-fade from the ramp-down samples into the ramp-up samples.
            for (int t = 0; t < frameCount; t++) {
                // Weights shift linearly from ramp-down to ramp-up: with frameCount 4, t = 1 gives
                // (up * 1 + down * 3) / 4, truncated by integer division.
                int fadeOut = (frameCount - t) * input[rampDown];
                output[out] = (short) ((input[rampUp] * t + fadeOut) / frameCount);
                out += channelCount;
                rampDown += channelCount;
                rampUp += channelCount;
            }
        }
    }

    @Override
    public void downSample(int position, int skip) {
        short[] buffer = (short[]) this.buffer;
        ProcessingConfig state = (ProcessingConfig) this.config;
        // Each envelope value averages channelCount * skip consecutive samples starting at frame
        // position; in stereo with skip 4 that is 8 samples, for maxFrameCount / 4 values.
        int valueCount = state.maxFrameCount / skip;
        for (int i = 0; i < valueCount; i++) {
            int samplesPerValue = state.channelCount * skip;
            int sum = 0;
            for (int j = 0; j < samplesPerValue; j++) {
                sum += buffer[samplesPerValue * i + state.channelCount * position + j];
            }
            int value = sum / samplesPerValue;
            ((short[]) this.envelope)[i] = (short) value;
        }
    }

    @Override
    public int findDownSampledPeriod(int minPeriod, int maxPeriod) {
        return findPeriod((short[]) this.envelope, 0, minPeriod, maxPeriod);
    }

    // Searches the lag with the smallest and largest average difference; stores both diffs.
    public int findPeriod(short[] buffer, int position, int minPeriod, int maxPeriod) {
        int bestPeriod = 0;
        int bestDiff = 1;
        int worstPeriod = 255;
        int worstDiff = 0;
        // Average diffs are compared by cross-multiplying diff and lag against the stored pair,
        // which avoids division. The first lag always takes the best slot because bestPeriod
        // starts at 0, so 1 <= minPeriod <= maxPeriod is required for the divisions below.
        for (int lag = minPeriod; lag <= maxPeriod; lag++) {
            int diff = 0;
            for (int i = 0; i < lag; i++) {
                int normalizationBase = position * ((ProcessingConfig) this.config).channelCount;
                diff += Math.abs(buffer[normalizationBase + i] - buffer[normalizationBase + lag + i]);
            }
            if (diff * bestPeriod < bestDiff * lag) {
                bestDiff = diff;
                bestPeriod = lag;
            }
            if (diff * worstPeriod > worstDiff * lag) {
                worstDiff = diff;
                worstPeriod = lag;
            }
        }
        // Example: lags 2 and 3 with diffs 10 and 12 average 5 and 4. Lag 3 becomes best (24 < 30)
        // and lag 2 stays worst, giving period 4, offset 5 and a result of 3.
        this.period = bestDiff / bestPeriod;
        this.offset = worstDiff / worstPeriod;
        return bestPeriod;
    }

    @Override
    public boolean isPreviousPeriodBetter() {
        // True when both periods are known, the largest average diff is at most three times the
        // smallest, and the smallest exceeds 1.5 times the saved one: period 4 against prevPeriod
        // 2 gives 8 > 6.
        return this.period != 0 && ((ProcessingConfig) this.config).previousPeriod != 0 && this.offset <= this.period * 3 && this.period << 1 > this.prevPeriod * 3;
    }

    // Linearly interpolates between two pitch-buffer frames into the output buffer.
    @Override
    public void interpolate(int position, long newRate, long oldRate) {
        for (int channel = 0; channel < ((ProcessingConfig) this.config).channelCount; channel++) {
            ProcessingConfig state = (ProcessingConfig) this.config;
            short[] scratch = (short[]) this.scratch;
            int outIndex = state.outputFrameCount * state.channelCount + channel;
            short[] pitch = (short[]) this.previous;
            int inIndex = position * state.channelCount + channel;
            short left = pitch[inIndex];
            short right = pitch[inIndex + state.channelCount];
            // Positions are scaled by the opposite rate so both count in the same units, and
            // remaining / span is the weight of left. Example: newRate 3, oldRate 2,
            // oldRatePosition 1 and newRatePosition 2 give span 3 and remaining 2, so the output
            // is (right + 2 * left) / 3.
            long newPosition = state.newRatePosition * oldRate;
            long nextOldPosition = (state.oldRatePosition + 1) * newRate;
            long span = nextOldPosition - state.oldRatePosition * newRate;
            long remaining = nextOldPosition - newPosition;
            scratch[outIndex] = (short) (((span - remaining) * right + remaining * left) / span);
        }
    }
}
