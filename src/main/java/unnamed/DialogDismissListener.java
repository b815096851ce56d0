/*
 * One class serves two roles, so target holds either the dialog a button closes or the
 * MainActivity whose open dialog is tracked.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.garlevel.edgelighting.MainActivity;

/**
 * Kind 0 is the dismiss listener of the main screen's support sheet and forgets the sheet as the
 * open dialog. Every other kind is a button that closes its dialog.
 */
public final class DialogDismissListener implements View.OnClickListener, DialogInterface.OnDismissListener {
    public final byte kind;
    public final Object target;

    public DialogDismissListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * For button kinds, target must be the dialog itself, because this method casts it without
     * checking the kind.
     */
    @Override
    public final void onClick(View view) {
        ((DialogInterface) this.target).dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Other kinds have nothing to do when the dialog is dismissed.
        if (this.kind == 0) {
            MainActivity activity = (MainActivity) this.target;
            // A dialog opened since then stays the current one.
            if (activity.currentDialog == dialog) {
                activity.currentDialog = null;
            }
        }
    }
}
