// Stand-in for androidx.core.view.ViewCompat.getRootWindowInsets as the recovered sources call it.
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ViewInsets {
    /** The window insets of the view's root, or null when the view is not attached. */
    public static InsetsCallback find(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? null : new InsetsCallback(insets);
    }
}
