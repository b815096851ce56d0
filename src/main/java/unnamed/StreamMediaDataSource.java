package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {

    public final ReadableStream source;

    public long position;

    public StreamMediaDataSource(ReadableStream source) {
        this.source = source;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return -1;
    }

    /* Serves reads from the wrapped stream. The size is unknown; when the requested
       position differs from the tracked one the stream is seeked first, unless the
       target lies beyond what is currently available. */
    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        InputStream is = this.source.stream;

        if (size == 0) {
            return 0;
        }

        try {
            if (position < 0) return -1;
            if (this.position != position) {
                if (this.position >= 0 && position >= this.position + is.available()) {
                    return -1;
                }
                this.source.seek(position);
                this.position = position;
            }
            int totalRead = this.source.read(buffer, offset, size);

            if (totalRead >= 0) {
                this.position += totalRead;
                return totalRead;
            }

        } catch (IOException ex) {
        }

        // A failed read leaves the tracked position invalid.
        this.position = -1;
        return -1;
    }

}
