/*
 * Collects the payload of one stream, identified by a tag, into a growable buffer. start() selects
 * the stream, append() copies bytes in, and consume() closes the unit.
 */
package unnamed;

import androidx.core.util.Preconditions;

import java.util.Arrays;

public final class HeaderAccumulator {
    public final short tag;
    /**
     * The first three bytes are a fixed prefix, so payload bytes start at index 3.
     */
    public byte[] buffer = new byte[131];
    public boolean completed;
    public boolean headerMatched;
    public int bufferPosition;


    public HeaderAccumulator(int tag) {
        this.tag = (short) tag;
        buffer[2] = 1;
    }

    public final void reset() {
        headerMatched = false;
        completed = false;
    }

    public final void start(int streamId) {
        // A unit must be consumed or reset before another start.
        Preconditions.checkState(!headerMatched);
        headerMatched = (streamId == tag);
        if (headerMatched) {
            bufferPosition = 3;
            completed = false;
        }
    }

    public final void append(byte[] data, int offset, int limit) {
        if (!headerMatched) return;
        int dataLength = limit - offset;
        byte[] buffer = this.buffer;
        int bufferLength = buffer.length;
        int requiredLength = bufferPosition + dataLength;
        if (bufferLength < requiredLength) {
            // The buffer grows to twice the needed size. With position 3 and 200 new bytes, 203 >
            // 131, so the buffer grows to 406.
            this.buffer = Arrays.copyOf(buffer, requiredLength * 2);
        }
        System.arraycopy(data, offset, this.buffer, bufferPosition, dataLength);
        bufferPosition += dataLength;
    }

    public final boolean consume(int bytesConsumed) {
        if (!headerMatched) return false;
        // Rewinds the write position by the given count and marks the unit complete.
        this.bufferPosition -= bytesConsumed;
        headerMatched = false;
        completed = true;
        return true;
    }
}
