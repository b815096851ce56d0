// Stand-in for androidx.compose.foundation.layout.BoxKt.Box(modifier) (a box with no content) as the recovered sources call it; adds a View with the modifier's size, background and click.
package unnamed;

import android.view.View;

public final class ColorSwatchBox {
    public static void box(FoldableBase modifier, Composer composer, int changed) {
        View box = new View(composer.context());
        composer.emit(box);
        modifier.applyTo(box, composer);
    }
}
