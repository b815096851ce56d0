/*
 * Accepts extracted samples and throws their bytes away. Reads go into a fixed 4096-byte scratch
 * buffer that each call overwrites, and the metadata and format callbacks are ignored.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class DiscardingExtractorOutput implements SampleOutput {

    public final byte[] a = new byte[4096];

    @Override
    public final void sampleMetadata(long timestamp, int flags, int size, int offset, EncryptionData encryptionData) {
    }

    @Override
    public final void format(TrackFormat trackFormat) {
    }

    @Override
    public final int readSampleData(ByteReader input, int length, boolean allowEndOfInput) throws IOException {
        byte[] buffer = this.a;
        // At most 4096 bytes are read per call. For length 10000 the caller must call again until
        // enough is consumed, using the returned count of bytes actually read.
        int min = Math.min(buffer.length, length);
        int read = input.read(buffer, 0, min);
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return read;
    }

    @Override
    public final void consumeSampleData(ByteCursor data, int length, int extra) {
        data.skipBytes(length);
    }
}
