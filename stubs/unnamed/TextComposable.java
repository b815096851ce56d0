// Stand-in for androidx.compose.material3.TextKt.Text as the recovered sources call it; adds a TextView.
package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public final class TextComposable {
    /** Text(text, modifier, color, fontSize, fontWeight, ...): a TextView; colour 0 or 16 (unspecified) is white. */
    public static void text(String text, Object modifier, long color, long fontSize, DefaultColor fontWeight,
            long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, Composer composer, int changed, int defaults) {
        TextView view = new TextView(composer.context());
        view.setText(text);
        // Transparent 0 also turns white here; Material draws it clear.
        view.setTextColor(color == 0L || color == 16L ? 0xFFFFFFFF : ColorAlphaUtils.toArgb(color));
        float size = TextUnits.valueOf(fontSize);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.isNaN(size) ? 14f : size);
        // Weights under 600, wrap, line limits and style are ignored.
        if (fontWeight != null && fontWeight.weight >= 600) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        composer.emit(view);
        if (modifier instanceof FoldableBase) {
            ((FoldableBase) modifier).applyTo(view, composer);
        }
    }
}
