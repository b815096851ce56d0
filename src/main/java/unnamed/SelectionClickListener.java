/*
 * Each tile gets its own instance holding its position, and one tap both closes the shared dialog
 * and passes that position to the callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A tile of the one-choice list dialog: it closes the dialog and reports its index.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final byte kind;
    public final DialogInterface dialog;
    public final Function1 callback;
    public final int index;

    public SelectionClickListener(DialogInterface dialog, Function1 callback, int index, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes before the callback runs, so the callback works with the list already
        // gone.
        this.dialog.dismiss();
        this.callback.invoke(this.index);
    }
}
