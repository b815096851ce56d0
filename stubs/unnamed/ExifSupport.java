// Stand-in for Coil's ExifUtils (the MIME types that carry EXIF orientation) as the recovered sources call it.
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ExifSupport {
    public static final Set<String> MIME_TYPES = new HashSet<>(Arrays.asList("image/jpeg", "image/webp", "image/heic", "image/heif"));
}
