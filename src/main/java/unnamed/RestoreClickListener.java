/*
 * Turns a restore tap into a billing query. The dialog is closed and the views undimmed first,
 * then a toast tells the user the check has started. A kind-1 PurchasesQueryCallback carries
 * onUnlocked and onDismissed to the answer.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import kotlin.jvm.functions.Function0;

/**
 * "Restore purchases" on the Settings unlock dialog: closes it, undims the settings and asks
 * billing for owned purchases; the answer runs onUnlocked (restored) or onDismissed.
 */
public final class RestoreClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SettingsActivity activity;
    public final View topBar;
    public final View scrollView;
    public final Function0 onUnlocked;
    public final Function0 onDismissed;

    public RestoreClickListener(Dialog dialog, SettingsActivity activity, View topBar, View scrollView, Function0 onUnlocked, Function0 onDismissed) {
        this.dialog = dialog;
        this.activity = activity;
        this.topBar = topBar;
        this.scrollView = scrollView;
        this.onUnlocked = onUnlocked;
        this.onDismissed = onDismissed;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed first, so the toast and any later UI appear over the undimmed
        // settings.
        dialog.dismiss();
        SettingsActivity.dimViewsIfPresent(topBar, scrollView, false);
        Toast.makeText(activity, activity.getString(R.string.msg_checking_purchases), Toast.LENGTH_SHORT).show();
        BillingManager billingManager = activity.billingManager;
        // With no billing manager the toast still shows, but no answer ever comes, so neither
        // onUnlocked nor onDismissed runs.
        if (billingManager != null) {
            billingManager.queryPurchases(new PurchasesQueryCallback(activity, onUnlocked, onDismissed));
        }
    }
}
