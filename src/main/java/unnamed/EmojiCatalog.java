/*
 * Holds a fixed list of emoji strings for the picker; the class is never instantiated.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The emojis offered for the EMOJI edge style; the first is the default one.
 */
public final class EmojiCatalog {
    /**
     * Arrays.asList gives a fixed-size list, so entries cannot be added or removed. The first
     * entry is the default, so reordering changes the default.
     */
    public static final List emojis = Arrays.asList(
            "\ud83d\udc31", "\ud83d\udc36", "\ud83e\udd8a", "\ud83d\udc3c", "\ud83d\udc38", "\ud83e\udd84",
            "\ud83d\udc1d", "\ud83e\udd8b", "\ud83c\udf38", "\ud83c\udf3b", "\ud83c\udf40", "\ud83c\udf52",
            "\ud83c\udf53", "\ud83c\udf49", "\ud83c\udf55", "\ud83c\udf69", "\u2b50", "\ud83c\udf19",
            "\u2600\ufe0f", "\u26a1", "\ud83d\udd25", "\u2744\ufe0f", "\ud83c\udf08", "\ud83d\udca7",
            "\u2764\ufe0f", "\ud83d\udc9c", "\ud83d\udc8e", "\ud83c\udf89", "\ud83c\udfb5", "\ud83d\udc7b",
            "\ud83d\udc7d", "\ud83e\udd16", "\ud83d\ude00", "\ud83d\ude0d", "\ud83d\ude0e", "\ud83e\udd73");

    private EmojiCatalog() {
    }
}
