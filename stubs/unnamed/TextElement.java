// Stand-in for androidx.compose.material3.TextKt.Text as the recovered sources call it.
package unnamed;

public final class TextElement {
    public static void text(String text, Object modifier, long color, long fontSize, DefaultColor fontWeight,
            long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, Composer composer, int changed, int defaults) {
        TextComposable.text(text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, defaults);
    }
}
