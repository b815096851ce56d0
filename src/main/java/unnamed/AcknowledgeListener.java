/*
 * Handles the Play Billing result of acknowledging a purchase. Only a response other than OK is
 * written to the error log, with its code and debug message; success does nothing.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/** Logs an acknowledgement that failed; Play refunds purchases left unacknowledged. */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final byte kind;

    public AcknowledgeListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        // Every code other than OK counts as a failure here, including a code that comes back from
        // a call that could be retried.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.e("BillingManager", "Acknowledge failed: " + result.getResponseCode() + " - " + result.getDebugMessage());
        }
    }
}
