// Stand-in for Play services' GoogleApiAvailability as the resolution helper calls it as the recovered sources call it: it hands on to the served one.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ErrorDialogFragment;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SupportErrorDialogFragment;

public final class AvailabilityChecker {
    private final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();

    public Intent getErrorResolutionIntent(Context context, String trackingSource, int errorCode) {
        return availability.getErrorResolutionIntent(context, errorCode, trackingSource);
    }

    /** The error dialog with request code 2; its resolution starts from the host's activity. */
    public boolean showErrorDialog(Activity activity, ActivityHost host, int errorCode, DialogInterface.OnCancelListener cancelListener) {
        // The host is ignored here; Play services' helper starts the resolution through the
        // lifecycle fragment.
        return availability.showErrorDialogFragment(activity, errorCode, 2, cancelListener);
    }

    /** Shown in an error dialog fragment, as the served helper shows its dialogs. */
    public static void showDialog(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener cancelListener) {
        if (activity instanceof FragmentActivity) {
            SupportErrorDialogFragment.newInstance(dialog, cancelListener).show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
        } else {
            ErrorDialogFragment.newInstance(dialog, cancelListener).show(activity.getFragmentManager(), tag);
        }
    }
}
