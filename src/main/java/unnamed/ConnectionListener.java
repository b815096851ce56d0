/*
 * Connection result handler for BillingManager. Both callbacks clear manager.connecting so that a
 * later ensureConnected may start a new connection. A successful setup calls ensureConnected
 * again; a failure is logged and waiting listeners are answered from PremiumManager's stored
 * premium state. kind is stored but neither callback reads it.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.garlevel.edgelighting.PremiumManager;

/**
 * Answers BillingManager.ensureConnected's startConnection. Once connected the queued work runs;
 * when billing is unavailable the waiting purchase listeners get the stored premium state, so
 * no screen waits for an answer that cannot come.
 */
public final class ConnectionListener implements BillingClientStateListener {
    public final byte kind;
    public final BillingManager manager;

    public ConnectionListener(BillingManager manager, byte kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        BillingManager manager = this.manager;
        manager.connecting = false;
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            manager.ensureConnected(null);
        } else {
            Log.w("BillingManager", "Billing setup failed: " + result.getResponseCode() + " - " + result.getDebugMessage());
            manager.notifyPurchaseListeners(PremiumManager.INSTANCE.isPremiumUser(manager.context));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // A disconnect only clears the flag; it does not reconnect or notify anyone here.
        manager.connecting = false;
    }
}
