// Stand-in for okio.BufferedSource (the raw image bytes) as the recovered sources call it.
package unnamed;

import java.io.InputStream;

public class RawStream {
    public final InputStream input;

    public RawStream(InputStream input) {
        this.input = input;
    }
}
