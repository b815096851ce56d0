// Stand-in for androidx.fragment.app.DialogFragment's internals as the recovered sources call it.
package unnamed;

import android.content.DialogInterface;

public class DialogFragment {
    public DialogInterface.OnDismissListener mOnDismissListener;
    public DialogInterface mDialog;
}
