/*
 * Click handler for purchase dialogs on two screens. The constructor used decides whether
 * mainActivity or activity is filled; the other stays null, and onClick branches on that. Each
 * path first dismisses the dialog. It then either starts a purchase through
 * BillingManager.launchPurchase with a product id, or shows a checking toast and calls
 * queryPurchases with a PurchasesQueryCallback, depending on purchaseMode.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * On the settings path, modes 0 and 2 buy the flash product and 1 and 3 the unlock product;
     * any other value queries existing purchases.
     */
    public final byte purchaseMode;
    public final Dialog dialog;
    public final SettingsActivity activity;
    public final View firstView;
    public final View secondView;
    // Set only for the main screen's upgrade dialog: 0 = buy the unlock, 1 = restore purchases.
    public final MainActivity mainActivity;

    public PurchaseClickListener(Dialog dialog, MainActivity mainActivity, byte b) {
        this.purchaseMode = b;
        this.dialog = dialog;
        this.mainActivity = mainActivity;
        this.activity = null;
        this.firstView = null;
        this.secondView = null;
    }

    /**
     * Settings variant: firstView and secondView are passed, with false, to the SettingsActivity
     * dimming helpers before a purchase or query starts.
     */
    public PurchaseClickListener(Dialog dialog, SettingsActivity activity, View firstView, View secondView, byte b) {
        this.purchaseMode = b;
        this.dialog = dialog;
        this.activity = activity;
        this.firstView = firstView;
        this.secondView = secondView;
        this.mainActivity = null;
    }

    @Override
    public final void onClick(View v) {
        // A non-null mainActivity selects the main-screen path; everything after this block
        // handles the settings screen.
        if (mainActivity != null) {
            dialog.dismiss();
            BillingManager mainBillingManager = mainActivity.billingManager;
            // Without a billing manager, the main path just stops after dismissing, whereas the
            // settings path throws.
            if (mainBillingManager == null) {
                return;
            }
            if (purchaseMode == 0) {
                mainBillingManager.launchPurchase(mainActivity, "pro.edge.unlock");
            } else {
                Toast.makeText(mainActivity, mainActivity.getString(R.string.msg_checking_purchases), Toast.LENGTH_SHORT).show();
                // The callback mode differs by screen: 2 here, 0 on the settings path.
                mainBillingManager.queryPurchases(new PurchasesQueryCallback(mainActivity, (byte) 2));
            }
            return;
        }
        byte b = purchaseMode;
        View secondView = this.secondView;
        View firstView = this.firstView;
        SettingsActivity activity =  this.activity;
        Dialog dialog = this.dialog;
        // Modes 0 and 1 call dimBothViews, while 2, 3 and the default call dimViewsIfPresent;
        // every call passes false.
        switch (b) {
            case 0:
                String currentMode0 = SettingsActivity.currentMode;
                dialog.dismiss();
                SettingsActivity.dimBothViews(firstView, secondView, false);
                BillingManager billingManager = activity.billingManager;
                if (billingManager != null) {
                    billingManager.launchPurchase(activity, "pro.edge.flash");
                    return;
                } else {
                    // Kotlin's lateinit check throws UninitializedPropertyAccessException naming
                    // billingManager, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                    throw null;
                }
            case 1:
                String currentMode1 = SettingsActivity.currentMode;
                dialog.dismiss();
                SettingsActivity.dimBothViews(firstView, secondView,false);
                BillingManager billingManager2 = activity.billingManager;
                if (billingManager2 != null) {
                    billingManager2.launchPurchase(activity, "pro.edge.unlock");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingManager"); throw null;
                }

            case 2:
                String currentMode2 = SettingsActivity.currentMode;
                dialog.dismiss();
                SettingsActivity.dimViewsIfPresent(firstView, secondView, false);
                BillingManager billingManager3 = activity.billingManager;
                if (billingManager3 != null) {
                    billingManager3.launchPurchase(activity, "pro.edge.flash");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingManager"); throw null;
                }

            case 3:
                String currentMode3 = SettingsActivity.currentMode;
                dialog.dismiss();
                SettingsActivity.dimViewsIfPresent(firstView, secondView,false);
                BillingManager billingManager4 = activity.billingManager;
                if (billingManager4 != null) {
                    billingManager4.launchPurchase(activity, "pro.edge.unlock");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                    throw null;
                }

            // Any other mode shows the checking toast, then queries purchases.
            default:
                String currentMode = SettingsActivity.currentMode;
                dialog.dismiss();
                SettingsActivity.dimViewsIfPresent(firstView, secondView,false);
                Toast.makeText(activity, activity.getString(R.string.msg_checking_purchases), Toast.LENGTH_SHORT).show();
                BillingManager billingManager5 = activity.billingManager;
                if (billingManager5 != null) {
                    billingManager5.queryPurchases(new PurchasesQueryCallback(activity, (byte) 0));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                    throw null;
                }
        }
    }
}
