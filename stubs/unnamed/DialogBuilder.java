// Stand-in for androidx.appcompat.app.AlertDialog.Builder as the recovered sources call it (they set the builder's params fields directly).
package unnamed;

import android.content.Context;

public final class DialogBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;
    private final int themeResId;

    public DialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    /** As AlertDialog.Builder.create(): the view, and cancelable dialogs also cancel on an outside touch. */
    public AppDialog create() {
        // Unlike AlertDialog.Builder.create(), this applies no title, message, buttons, or cancel,
        // dismiss and key listeners.
        AppDialog dialog = new AppDialog(context, themeResId);
        if (params.view != null) {
            dialog.setView(params.view);
        }
        dialog.setCancelable(params.cancelable);
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        return dialog;
    }
}
