/*
 * Shows the lifetime-unlock offer when the badge is tapped and starts the purchase when the
 * offer's buy button is pressed. One object serves both as the view click listener and as the
 * dialog's positive-button listener, so both onClick overloads share the activity and the resource
 * ids.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

/**
 * The "24H" badge of a feature that a watched ad unlocked for now: it offers the lifetime unlock,
 * with the feature's own title and message.
 */
public final class PremiumBadgeClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final View row;
    public final SettingsActivity activity;
    public final int unlockTitleRes;
    public final int unlockMessageRes;

    public PremiumBadgeClickListener(View row, SettingsActivity activity, int unlockTitleRes, int unlockMessageRes) {
        this.row = row;
        this.activity = activity;
        this.unlockTitleRes = unlockTitleRes;
        this.unlockMessageRes = unlockMessageRes;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        String price = activity.promoPrice;
        // A loaded promo price is inserted into the dynamic lifetime terms; while it is still
        // null, the fallback terms are shown instead.
        String terms = price != null ? activity.getString(R.string.terms_dynamic_lifetime, price)
                : activity.getString(R.string.terms_fallback_lifetime);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(this.unlockTitleRes)
                .setMessage(activity.getString(this.unlockMessageRes) + "\n\n" + terms)
                .setPositiveButton(R.string.label_buy, this)
                .setNegativeButton(R.string.btn_cancel, null)
                .create();
        activity.showManagedDialog(dialog);
    }

    /** "Buy" of the offer. */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BillingManager billingManager = this.activity.billingManager;
        // With no billing manager the buy tap starts nothing, although the dialog still closes as
        // an AlertDialog positive button does.
        if (billingManager != null) {
            billingManager.launchPurchase(this.activity, "pro.edge.unlock");
        }
    }
}
