/*
 * Click listener that dismisses its dialog and then calls dimViewsIfPresent with false on two
 * views; the kind is stored, but both branches run the same two steps.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.garlevel.edgelighting.SettingsActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final byte kind;
    public final Dialog dialog;
    public final View view;
    public final View secondaryView;

    /** MainActivity's dialogs dim nothing: kind 0 flash sale "no thanks", kind 2 support "cancel". */
    public DialogDismissClickListener(Dialog dialog, byte kind) {
        // Without views, both are passed on as null.
        this(dialog, null, null, kind);
    }

    public DialogDismissClickListener(Dialog dialog, View view, View secondaryView, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.view = view;
        this.secondaryView = secondaryView;
    }

    @Override
    public final void onClick(View v) {
        // The kind only tells instances apart; case 0 and default are identical.
        switch (this.kind) {
            case 0:
                String str = SettingsActivity.currentMode;
                this.dialog.dismiss();
                SettingsActivity.dimViewsIfPresent(this.view, this.secondaryView, false);
                break;
            default:
                String str2 = SettingsActivity.currentMode;
                this.dialog.dismiss();
                SettingsActivity.dimViewsIfPresent(this.view, this.secondaryView, false);
                break;
        }
    }
}
