/*
 * Listens for window insets on the dialog root and rewrites the card's margin params on every
 * pass. The margins are always rebuilt from the base plus the latest insets, so repeated passes
 * never pile up.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a dialog card clear of the system bars, the cutout and the keyboard: the base margin (which
 * already clears the lit edge) plus the inset on each side. Kind 0 is the permission dialog, kind 1
 * the display mode sheet.
 */
public final class DialogInsetsListener implements OnApplyWindowInsetsListener {
    public final byte kind;
    public final ViewGroup.MarginLayoutParams params;
    public final int baseMargin;
    public final View card;

    public DialogInsetsListener(ViewGroup.MarginLayoutParams params, int baseMargin, View card, byte kind) {
        this.kind = kind;
        this.params = params;
        this.baseMargin = baseMargin;
        this.card = card;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Bars and cutout are requested together, so each side takes whichever of the two insets
        // is larger.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        int keyboard = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        // The larger of bar and keyboard is used instead of their sum; for example base 24, bar 48
        // and keyboard 800 give a bottom margin of 824. The top margin is always 0.
        params.setMargins(baseMargin + bars.left, 0, baseMargin + bars.right, baseMargin + Math.max(bars.bottom, keyboard));
        card.setLayoutParams(params);
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
