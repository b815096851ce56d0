// Stand-in for okio.BufferedSource over Coil's ExceptionCatchingSource (ExceptionRecordingWrapper) as the recovered sources call it.
package unnamed;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class ReadableSource implements Closeable {
    private final ExceptionRecordingWrapper source;
    private final InputStream stream;

    public ReadableSource(ExceptionRecordingWrapper source) {
        this.source = source;
        InputStream input = ((RawStream) source.delegate).input;
        this.stream = input.markSupported() ? input : new BufferedInputStream(input);
    }

    private ReadableSource(ExceptionRecordingWrapper source, InputStream stream) {
        this.source = source;
        this.stream = stream;
    }

    /** A view of the same bytes that does not consume them. */
    public ReadableSource peek() {
        stream.mark(Integer.MAX_VALUE);
        return new ReadableSource(source, stream) {
            @Override
            public void close() {
                try {
                    stream.reset();
                } catch (IOException e) {
                    source.lastException = e;
                }
            }
        };
    }

    /**
     * A read failure is recorded on the wrapper and returned as -1, like end of stream, in this
     * stub, whereas okio's read throws the IOException.
     */
    public int read(byte[] buffer, int offset, int length) {
        try {
            return stream.read(buffer, offset, length);
        } catch (IOException e) {
            source.lastException = e;
            return -1;
        }
    }

    public void close() {
        try {
            stream.close();
        } catch (IOException e) {
            source.lastException = e;
        }
    }
}
