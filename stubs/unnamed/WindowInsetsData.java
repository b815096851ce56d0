// Stand-in for androidx.core.view.WindowInsetsCompat.Impl (what the recovered sources read through a WindowInsetsCompat) as they call it.
package unnamed;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsData {
    private final WindowInsetsCompat insets;

    WindowInsetsData(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** The display cutout, or null when the window has none. */
    public DisplayCutoutCompat getDisplayCutout() {
        return insets.getDisplayCutout();
    }
}
