/*
 * Window-insets listener that lets a view run its own default inset handling and then passes the
 * insets on unchanged.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.garlevel.edgelighting.SettingsActivity;

/**
 * The edge glow preview behind the settings: it reads the insets (for the display cutout) but does
 * not consume them, so the content on top still gets its padding.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final byte kind;
    public final SettingsActivity activity;

    public InsetsListener(SettingsActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // The view's own handling still runs, and its returned insets are discarded.
        view.onApplyWindowInsets(insets);
        // Returning the original insets leaves them unconsumed for the views handled after this
        // one.
        return insets;
    }
}
