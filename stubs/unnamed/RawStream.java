// Stand-in for okio.BufferedSource (the raw image bytes) as the recovered sources call it.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class RawStream implements DataSource {
    public final InputStream input;

    public RawStream(InputStream input) {
        this.input = input;
    }

    @Override
    public long read(long byteCount, DataBuffer sink) {
        byte[] chunk = new byte[(int) Math.min(byteCount, 8192L)];
        try {
            int count = this.input.read(chunk, 0, chunk.length);
            if (count > 0) {
                sink.bytes.write(chunk, 0, count);
            }
            return count;
        } catch (IOException e) {
            // Wraps the failure in UncheckedIOException, where okio's read throws the IOException
            // itself.
            throw new UncheckedIOException(e);
        }
    }
}
