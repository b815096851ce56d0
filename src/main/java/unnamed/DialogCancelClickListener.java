package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * Closes its dialog when the button is tapped.
 */
public final class DialogCancelClickListener implements View.OnClickListener {
    public final byte kind;
    public final DialogInterface dialog;

    public DialogCancelClickListener(DialogInterface dialog, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
