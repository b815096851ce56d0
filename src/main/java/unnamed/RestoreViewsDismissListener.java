/*
 * Undims the top bar and the scroll view through SettingsActivity.dimViewsIfPresent when the
 * dialog closes, whatever closed it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.garlevel.edgelighting.SettingsActivity;

/**
 * A settings dialog that dimmed the screen behind it closed: the settings come back.
 */
public final class RestoreViewsDismissListener implements DialogInterface.OnDismissListener {
    public final byte kind;
    public final View topBar;
    public final View scrollView;

    public RestoreViewsDismissListener(View topBar, View scrollView, byte kind) {
        this.kind = kind;
        this.topBar = topBar;
        this.scrollView = scrollView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Runs on any dismissal, whether from a button, a back press or a programmatic dismiss
        // call.
        SettingsActivity.dimViewsIfPresent(this.topBar, this.scrollView, false);
    }
}
