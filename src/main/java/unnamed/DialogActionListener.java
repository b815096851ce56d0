/*
 * The dialog is dismissed before either action, so the purchase flow or the permission prompt
 * opens with no dialog left over.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.garlevel.edgelighting.SettingsActivity;

/**
 * The main button of a settings dialog: kind 3 buys the lifetime unlock from the limit dialog,
 * kind 6 asks for the coarse location permission (request code 102, answered in
 * onRequestPermissionsResult).
 */
public final class DialogActionListener implements View.OnClickListener {
    public final byte kind;
    public final DialogInterface dialog;
    public final SettingsActivity activity;

    public DialogActionListener(DialogInterface dialog, SettingsActivity activity, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        if (this.kind == 3) {
            this.activity.billingManager.launchPurchase(this.activity, "pro.edge.unlock");
            return;
        }
        // Every kind other than 3 takes this branch. The answer comes back later with request code
        // 102, so that code must match the activity's result handler.
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 102);
    }
}
