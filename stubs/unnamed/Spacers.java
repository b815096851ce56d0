// Stand-in for androidx.compose.foundation.layout.SpacerKt.Spacer as the recovered sources call it; adds an empty View of the modifier's size.
package unnamed;

import android.view.View;

public final class Spacers {
    public static void spacer(Composer composer, FoldableBase modifier) {
        View spacer = new View(composer.context());
        composer.emit(spacer);
        modifier.applyTo(spacer, composer);
    }
}
