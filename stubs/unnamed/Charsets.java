// Stand-in for kotlin.text.Charsets as the recovered sources call it (kept for AdManager2's hidden-string decoder, which stays as it was).
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    // Kotlin decodes byte arrays as UTF-8 unless told otherwise.
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
