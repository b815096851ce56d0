/*
 * Shared click handler for the dismiss buttons of the two Settings promo dialogs. It always
 * dismisses first, then undims the top bar and scroll view. Kind 0 undims with dimBothViews and
 * every other kind with dimViewsIfPresent. onDismissed is optional and runs last, after the screen
 * is undimmed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.garlevel.edgelighting.SettingsActivity;

import kotlin.jvm.functions.Function0;

/**
 * "Not now" on the Settings flash-sale (0) or unlock (1) dialog: closes it, undims the settings
 * and runs onDismissed.
 */
public final class CancelPromoListener implements View.OnClickListener {
    public final byte kind;
    public final Dialog dialog;
    public final Function0 onDismissed;
    public final View topBar;
    public final View scrollView;

    public CancelPromoListener(Dialog dialog, Function0 onDismissed, View topBar, View scrollView, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.onDismissed = onDismissed;
        this.topBar = topBar;
        this.scrollView = scrollView;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        if (kind == 0) {
            SettingsActivity.dimBothViews(topBar, scrollView, false);
        } else {
            SettingsActivity.dimViewsIfPresent(topBar, scrollView, false);
        }
        if (onDismissed != null) {
            onDismissed.invoke();
        }
    }
}
