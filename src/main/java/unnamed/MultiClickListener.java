/*
 * Handles the Cancel tap by dismissing the dialog and then reporting false to the callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Kind 9, the Cancel button of the privacy PIN dialog: closes the dialog and tells the callback
 * that privacy stays off.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final byte kind;
    public final DialogInterface dialog;
    public final Function1 callback;

    public MultiClickListener(DialogInterface dialog, Function1 callback, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // This button only ever passes Boolean.FALSE, whatever the kind.
        this.callback.invoke(Boolean.FALSE);
    }
}
