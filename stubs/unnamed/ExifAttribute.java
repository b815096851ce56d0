// Stand-in for androidx.exifinterface.media.ExifInterface's ExifAttribute as the recovered sources call it.
package unnamed;

import java.nio.ByteOrder;

public class ExifAttribute {
    private final String value;

    public ExifAttribute(String value) {
        this.value = value;
    }

    public int getIntValue(ByteOrder byteOrder) {
        // This ignores the byte order and parses the text as an int, so a fractional or rational
        // value throws NumberFormatException.
        return Integer.parseInt(value.trim());
    }
}
