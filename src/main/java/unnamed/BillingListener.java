/*
 * Decides premium state from Play Billing results for one BillingManager. A new purchase can only
 * grant premium, while the purchase query can both grant and revoke it. The query first waits for
 * QUERY_COUNT answers, collecting the OK ones under this object's lock. When a path decides, it
 * stores the state with PremiumManager, acknowledges the purchases through the manager and
 * notifies the manager's listeners. It also notifies the fieldTypes target on the main thread when
 * one is set.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.garlevel.edgelighting.PremiumManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns billing answers into the stored premium state. As the client's purchase listener it
 * takes new purchases; as the listener of BillingManager.queryPurchases it takes the owned
 * purchases of both queries (subscriptions and one-time products) before deciding.
 */
public final class BillingListener implements PurchasesUpdatedListener, PurchasesResponseListener {
    private static final String TAG = "BillingManager";
    // queryPurchases asks for both product types with one listener.
    private static final int QUERY_COUNT = 2;

    public final BillingManager manager;
    /**
     * Holds purchases from the OK answers so far; it is guarded by this object's lock together
     * with answers and queryFailed.
     */
    private final List<Purchase> queried = new ArrayList<>();
    private int answers;
    private boolean queryFailed;

    public BillingListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int code = result.getResponseCode();
        // An OK result with a null list is treated as no purchase, so nothing changes.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Premium is only granted here, never revoked; a purchase without an unlock product
            // leaves the stored state as it was.
            if (ownsUnlock(purchases)) {
                PremiumManager.INSTANCE.setPremiumUser(manager.context, true);
                manager.acknowledgePurchases(purchases);
                notifyOwned(true);
            }
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already bought (on this account): the query restores it.
            manager.queryPurchases(null);
        } else if (code != BillingClient.BillingResponseCode.USER_CANCELED) {
            // Reached for every code except OK, ITEM_ALREADY_OWNED and USER_CANCELED, so a
            // cancelled purchase stays silent.
            Log.e(TAG, "Purchase failed: " + code + " - " + result.getDebugMessage());
            manager.showToast("Purchase failed: " + result.getDebugMessage());
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        List<Purchase> owned;
        synchronized (this) {
            // Every answer counts, OK or not, so a failed query still moves the count toward
            // QUERY_COUNT.
            answers++;
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                queried.addAll(purchases);
            } else {
                Log.e(TAG, "Purchase query failed: " + result.getResponseCode() + " - " + result.getDebugMessage());
                queryFailed = true;
            }
            // Example: the first answer makes answers 1 and returns, and the second makes it 2 and
            // runs the decision on both answers' purchases.
            if (answers < QUERY_COUNT) {
                return;
            }
            // Copying under the lock lets the rest of the decision run outside it.
            owned = new ArrayList<>(queried);
        }
        manager.purchasesQueried = false;
        if (queryFailed) {
            // Without a full answer the stored state stands.
            notifyOwned(PremiumManager.INSTANCE.isPremiumUser(manager.context));
            return;
        }
        // With both answers OK, premium follows ownership exactly: owning no unlock product stores
        // false, which revokes an earlier grant.
        boolean ownsUnlock = ownsUnlock(owned);
        PremiumManager.INSTANCE.setPremiumUser(manager.context, ownsUnlock);
        manager.acknowledgePurchases(owned);
        notifyOwned(ownsUnlock);
    }

    /** True when a completed purchase holds one of the app's unlock products. */
    private static boolean ownsUnlock(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Purchases that are pending or in any other non-PURCHASED state are skipped, so only
            // completed purchases count.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // A purchase can hold several products, and one match in ALL_PRODUCT_IDS is enough.
            for (String productId : purchase.getProducts()) {
                if (BillingManager.ALL_PRODUCT_IDS.contains(productId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void notifyOwned(boolean owned) {
        manager.notifyPurchaseListeners(owned);
        // The main-thread NotifyTask is posted only when fieldTypes is set, and after the direct
        // listener call.
        if (manager.fieldTypes != null) {
            manager.postToMain(new NotifyTask(Collections.singletonList(manager.fieldTypes), owned, (byte) 2));
        }
    }
}
