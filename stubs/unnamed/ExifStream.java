// Stand-in for Coil's ExifInterfaceInputStream as the recovered sources call it.
package unnamed;

import java.io.InputStream;

public class ExifStream {
    public final InputStream input;

    public ExifStream(InputStream input) {
        this.input = input;
    }
}
