// Stand-in for androidx.appcompat.app.AlertController.AlertParams (an AlertDialog.Builder's settings) as the recovered sources call it.
package unnamed;

import android.view.View;

public final class DialogParams {
    public View view;
    public boolean cancelable = true;
}
