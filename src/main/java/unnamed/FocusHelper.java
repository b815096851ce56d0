/*
 * Sets a view's focusable mode and whether its default focus highlight shows.
 */
package unnamed;

import android.view.View;

public abstract class FocusHelper {
    public static final void applyFocusSettings(View view, int focusable, boolean highlightEnabled) {
        view.setFocusable(focusable);

        view.setDefaultFocusHighlightEnabled(highlightEnabled);
    }
}
