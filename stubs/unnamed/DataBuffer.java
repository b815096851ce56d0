// Stand-in for okio.Buffer as the recovered sources call it.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class DataBuffer {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
}
