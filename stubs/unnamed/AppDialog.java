// Stand-in for androidx.appcompat.app.AlertDialog as the recovered sources call it (what DialogBuilder.create() makes).
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class AppDialog extends AlertDialog {
    AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
