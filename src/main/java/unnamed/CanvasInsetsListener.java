/*
 * Stores the editor view's top and bottom insets on AmbientEditorActivity each time insets are
 * applied. From API 30 it reads the system bars and display cutout together; below that it falls
 * back to the system window insets. The insets are returned unchanged, so child views still
 * receive them. kind is not read.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.garlevel.edgelighting.AmbientEditorActivity;

/**
 * Kind 1: records the top and bottom insets of the editor canvas (system bars and display cutout)
 * in the activity, where the layout limits and the saved ratios read them.
 */
public final class CanvasInsetsListener implements View.OnApplyWindowInsetsListener {
    public final byte kind;
    public final AmbientEditorActivity activity;

    public CanvasInsetsListener(AmbientEditorActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With both type masks combined, each side gets the larger of the two, so a cutout
            // deeper than the status bar sets topInset.
            android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
            this.activity.topInset = bars.top;
            this.activity.bottomInset = bars.bottom;
        } else {
            this.activity.topInset = insets.getSystemWindowInsetTop();
            this.activity.bottomInset = insets.getSystemWindowInsetBottom();
        }
        return insets;
    }
}
