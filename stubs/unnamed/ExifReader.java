// Stand-in for androidx.exifinterface.media.ExifInterface as the recovered sources call it.
package unnamed;

import android.media.ExifInterface;

import java.io.IOException;
import java.nio.ByteOrder;

public class ExifReader {
    public static final boolean ENABLED = true;

    /**
     * Always big-endian, whereas ExifInterface takes the byte order from the file's header, which
     * may be little-endian.
     */
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    private final ExifInterface exif;

    public ExifReader(ExifStream input) {
        ExifInterface read;
        try {
            read = new ExifInterface(input.input);
        } catch (IOException e) {
            read = null;
        }
        this.exif = read;
    }

    public ExifAttribute getAttribute(String tag) {
        String value = exif != null ? exif.getAttribute(tag) : null;
        return value != null ? new ExifAttribute(value) : null;
    }
}
