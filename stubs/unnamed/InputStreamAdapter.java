// Stand-in for okio's BufferedSource.inputStream() as the recovered sources call it.
package unnamed;

import java.io.InputStream;

public class InputStreamAdapter extends InputStream {
    private final ReadableSource source;

    public InputStreamAdapter(ReadableSource source) {
        this.source = source;
    }

    @Override
    public int read() {
        byte[] one = new byte[1];
        return source.read(one, 0, 1) == 1 ? (one[0] & 0xff) : -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        // No offset or length bounds check and no closed check here, unlike okio, which throws on
        // either.
        return source.read(buffer, offset, length);
    }
}
