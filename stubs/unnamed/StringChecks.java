// Stand-in for kotlin.text.StringsKt.contains as the recovered sources call it.
package unnamed;

import kotlin.text.StringsKt;

public final class StringChecks {
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
