/*
 * Receives the answer to a product-details query from BillingManager and fills the manager's
 * productDetailsCache, keyed by product id. It then hands the callback to postToMain, so the
 * callback only reads the cache after this response has been stored.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import kotlin.jvm.functions.Function0;

/**
 * Caches the loaded product details by product id, then runs the callback on the main thread.
 * The callback runs after a failed query too; it then finds no details in the cache.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final byte kind;
    public final BillingManager manager;
    public final Function0 callback;

    public ProductDetailsListener(BillingManager manager, Function0 callback, byte kind) {
        this.kind = kind;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult result, QueryProductDetailsResult details) {
        // A null result object counts as a failure, just like a non-OK response code. An existing
        // cache entry for the same product id is replaced by the newer details.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null) {
            for (ProductDetails productDetails : details.getProductDetailsList()) {
                manager.productDetailsCache.put(productDetails.getProductId(), productDetails);
            }
        } else {
            Log.e("BillingManager", "Product details query failed: " + result.getResponseCode() + " - " + result.getDebugMessage());
        }
        // A null callback means the query only fills the cache and nothing is posted.
        if (callback != null) {
            manager.postToMain(callback);
        }
    }
}
