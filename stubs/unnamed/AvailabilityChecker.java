// Stand-in for Play services' GoogleApiAvailability as the resolution helper calls it as the recovered sources call it.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class AvailabilityChecker {
    /** Play services are not on this host, so no error has a resolution. */
    public Intent getErrorResolutionIntent(Context context, String trackingSource, int errorCode) {
        return null;
    }

    public boolean showErrorDialog(Activity activity, ActivityHost host, int errorCode, DialogInterface.OnCancelListener cancelListener) {
        return false;
    }

    public static void showDialog(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener cancelListener) {
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }
}
