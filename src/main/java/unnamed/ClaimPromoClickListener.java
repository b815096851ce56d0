/*
 * The dialog is dismissed before anything else. If the activity has no billingManager, the tap
 * only closes it. promoId is accepted but never stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.garlevel.edgelighting.MainActivity;

/** "Claim" on the main screen's flash-sale dialog: closes it and buys the flash-sale unlock. */
public final class ClaimPromoClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;

    /** promoId only marks the promo as seen (MainActivity); every flash sale buys pro.edge.flash. */
    public ClaimPromoClickListener(Dialog dialog, MainActivity activity, String promoId) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        BillingManager billingManager = activity.billingManager;
        if (billingManager != null) {
            billingManager.launchPurchase(activity, "pro.edge.flash");
        }
    }
}
