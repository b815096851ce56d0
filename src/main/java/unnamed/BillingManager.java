/*
 * Wraps the Google Play Billing client for one-time unlock products and a legacy subscription. It
 * caches product details, reports prices, starts purchase flows, queries owned purchases and
 * acknowledges them. Requests that need a ready client call ensureConnected, which uses the
 * connecting flag so repeated calls don't open another connection and parks work in pendingTasks
 * until flushPendingTasks posts it. Purchase callbacks wait in purchaseListeners until
 * notifyPurchaseListeners hands them out in one batch. Results reach callers on the main thread
 * through postToMain, and destroy sets disposed so later requests and posts are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BillingManager {
    /**
     * The three one-time products whose details queryProductDetails requests.
     */
    public static final List PRO_PRODUCT_IDS = Lists.listOf(new String[]{"pro.edge", "pro.edge.unlock", "pro.edge.flash"});
    /**
     * PRO_PRODUCT_IDS plus the legacy subscription id, which launchPurchase refuses to sell.
     */
    public static final Set ALL_PRODUCT_IDS = CoroutineUtils.setOf(new String[]{"true.edge.subs", "pro.edge", "pro.edge.unlock", "pro.edge.flash"});
    private static final String TAG = "BillingManager";
    /**
     * Callbacks waiting for a purchase query answer; notifyPurchaseListeners removes each one as
     * it hands it out, so it runs at most once per registration.
     */
    public final CopyOnWriteArrayList purchaseListeners;
    public final Context context;
    public final Handler mainHandler;
    /**
     * Work queued by ensureConnected until the client is ready; flushPendingTasks drains it.
     */
    public final CopyOnWriteArrayList pendingTasks;
    /**
     * Product details keyed by product id; fetchPrice and launchPurchase read it and query the
     * store on a miss.
     */
    public final ConcurrentHashMap productDetailsCache;
    /**
     * Set just before startConnection so that another ensureConnected call only queues its task;
     * destroy clears it.
     */
    public volatile boolean connecting;
    /**
     * Set only by destroy and never cleared; most entry points return early once it is true.
     */
    public volatile boolean disposed;
    /**
     * Set while a purchase query is out, so later callers only get added as listeners; the
     * answer (BillingListener) and destroy() reset it.
     */
    public volatile boolean purchasesQueried;
    public final Function1 fieldTypes;
    public final BillingClient billingClient;

    public BillingManager(Context host, Function1 callback) {
        this.fieldTypes = callback;
        Context applicationContext;
        // The application context is kept so the long-lived client holds no Activity.
        applicationContext = host.getApplicationContext();
        this.context = applicationContext;
        // Bound to the main looper; postToMain uses it to deliver results and toasts on the UI
        // thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.purchaseListeners = new CopyOnWriteArrayList();
        this.pendingTasks = new CopyOnWriteArrayList();
        this.productDetailsCache = new ConcurrentHashMap();
        BillingListener billingListener = new BillingListener(this);
        // The same BillingListener class also answers purchase queries. Pending purchases are
        // enabled for one-time products and prepaid plans, and the client reconnects on its own
        // after a service disconnect.
        BillingClient client = BillingClient.newBuilder(this.context).setListener(billingListener).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().enablePrepaidPlans().build()).enableAutoServiceReconnection().build();
        this.billingClient = client;
    }

    /**
     * On a cache hit the callback gets the one-time offer's formatted price on the main thread, or
     * null if the product has no one-time offer. On a miss the id and callback go into an
     * ActionTask, which is passed to queryProductDetails as its callback.
     */
    public final void fetchPrice(String string, Function1 callback) {
        if (!disposed) {
            ProductDetails details = (ProductDetails) productDetailsCache.get(string);
            if (details != null) {
                String formattedPrice = null;
                ProductDetails.OneTimePurchaseOfferDetails conversionTask = details.getOneTimePurchaseOfferDetails();
                if (conversionTask != null) {
                    formattedPrice = conversionTask.getFormattedPrice();
                }
                postToMain(new ResultTask(callback, formattedPrice, (byte) 5));
            } else {
                queryProductDetails(new ActionTask(this, string, callback, (byte) 3));
            }
        }
    }

    /**
     * Needs cached details. On a miss it shows a toast, queries details with an ActionTask
     * carrying the activity and id, and returns without starting a flow.
     */
    public final void launchPurchase(Activity activity, String string) {
        if (!disposed) {
            if (string.equals("true.edge.subs")) {
                Log.e(TAG, "Subscriptions are legacy and cannot be purchased.");
                showToast("Subscriptions are no longer available. Please select a lifetime unlock.");
                return;
            }
            ProductDetails details = (ProductDetails)productDetailsCache.get(string);
            if (details == null) {
                showToast("Loading payment details, please try again...");
                queryProductDetails(new ActionTask(activity, this, string, (byte) 2));
                return;
            }
            BillingFlowParams.ProductDetailsParams detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .build();
            List<BillingFlowParams.ProductDetailsParams> list = Lists.singletonListOf(detailsParams);
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(list)
                    .build();
            BillingResult result = this.billingClient.launchBillingFlow(activity, flowParams);
            
            // OK only means the flow was shown; the purchase outcome arrives later through the
            // purchases listener set on the client.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "Launch flow failed: " + result.getResponseCode() + " - " + result.getDebugMessage());
                showToast("Unable to start purchase: " + result.getDebugMessage());
            }
        }
    }

    /**
     * The callback is registered before the readiness check, so it waits in purchaseListeners
     * while the client connects. A later ensureConnected that finds the client ready calls
     * queryPurchases(null) to send the query.
     */
    public final void queryPurchases(Function1 callback) {
        if (!disposed) {
            if (callback != null) {
                synchronized (purchaseListeners) {
                    purchaseListeners.add(callback);
                }
            }
            if (!billingClient.isReady()) {
                ensureConnected(null);
                return;
            }
            // Example: if two callers arrive before an answer, both join purchaseListeners, but
            // only the first sends queries, two in total (SUBS and INAPP).
            if (!purchasesQueried) {
                purchasesQueried = true;

                // Legacy subscriptions and the one-time unlocks are queried; one listener takes both answers.
                QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS);
                QueryPurchasesParams params;
                try {
                     // Called by reflection so the code still runs with a library that lacks the
                     // method; on failure the query is built without that option.
                     builder = (QueryPurchasesParams.Builder) QueryPurchasesParams.Builder.class.getMethod("includeSuspendedSubscriptions", boolean.class).invoke(builder, true);
                } catch (ReflectiveOperationException e) {
                     // Option missing in the billing library at runtime
                }
                params = builder.build();
                
                BillingListener listener = new BillingListener(this);
                this.billingClient.queryPurchasesAsync(params, listener);
                this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), listener);
            }
        }
    }

    /**
     * Does nothing if the client isn't ready, and skipped purchases are not retried here. Only
     * PURCHASED, unacknowledged purchases get a request, so pending or already acknowledged ones
     * are passed over; a null list throws NullPointerException.
     */
    public final void acknowledgePurchases(List list) {
        if (billingClient.isReady() && !disposed) {
            Iterator<Purchase> iterator = list.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = iterator.next();
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken());
                    AcknowledgePurchaseParams params = builder.build();
                    billingClient.acknowledgePurchase(
                        params,
                        new AcknowledgeListener((byte) 7)
                    );
                }
            }
        }
    }

    // Loads details of all one-time products; connects first when the client is not ready.
    public final void queryProductDetails(Function0 callback) {
        if (!disposed) {
            // When the client isn't ready, the callback is wrapped in a ResultTask and queued
            // through ensureConnected instead of being queried now.
            if (!billingClient.isReady()) {
                ensureConnected(new ResultTask(this, callback, (byte)4));
                return;
            }
            
            // Each of the three ids becomes an INAPP product; the legacy subscription id is not in
            // this list, so its details are not requested.
            List<QueryProductDetailsParams.Product> products = new ArrayList<>(Lists.collectionSizeOrDefault(PRO_PRODUCT_IDS, 10));
            Iterator<String> iterator = PRO_PRODUCT_IDS.iterator();
            while (iterator.hasNext()) {
                String s = iterator.next();
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(s)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build();
                products.add(product);
            }
            
            QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder().setProductList(products);
            QueryProductDetailsParams params = builder.build();
            // The listener gets this manager and the callback, which is null when ensureConnected
            // triggers the query.
            billingClient.queryProductDetailsAsync(
                params,
                new ProductDetailsListener(this, callback, (byte) 1));
        }
    }

    // Queues the task and runs pending work once the client is connected, starting a connection if needed.
    public final void ensureConnected(ResultTask task) {
        if (!disposed) {
            if (task != null) {
                synchronized (pendingTasks) {
                    pendingTasks.add(task);
                }
            }
            
            // When the client is ready, queued tasks are flushed and both queries run again:
            // purchases only if a callback is waiting, product details always.
            if (billingClient.isReady()) {
                flushPendingTasks();
                if (!purchaseListeners.isEmpty()) {
                    queryPurchases(null);
                }
                queryProductDetails(null);
            } else if (!connecting) {
                connecting = true;
                billingClient.startConnection(new ConnectionListener(this, (byte) 4));
            }
        }
    }

    public final void flushPendingTasks() {
        // Copies and clears under the lock so each task is dispatched once, and tasks added during
        // dispatch wait for the next flush. An empty queue posts nothing; otherwise all tasks go
        // to the main thread in one DispatchTask.
        List<ResultTask> snapshot = new ArrayList<>();
        synchronized (pendingTasks) {
            snapshot.addAll(pendingTasks);
            pendingTasks.clear();
        }
        if (!snapshot.isEmpty()) {
            postToMain(new DispatchTask(snapshot, (byte) 6));
        }
    }

    /**
     * Same drain pattern as flushPendingTasks: every waiting callback is removed and posted in one
     * NotifyTask along with z, so a callback registered after this point waits for the next
     * answer.
     */
    public final void notifyPurchaseListeners(boolean z) {
        List<Function1> retry = new ArrayList<>();
        synchronized (purchaseListeners) {
            retry.addAll(purchaseListeners);
            purchaseListeners.clear();
        }
        if (!retry.isEmpty()) {
            postToMain(new NotifyTask(retry, z, (byte) 2));
        }
    }

    /**
     * Goes through postToMain, so it can be called from any thread and is dropped after destroy.
     */
    public final void showToast(String message) {
        postToMain(new ResultTask(this, message, (byte) 3));
    }

    /**
     * The action is wrapped in PostedAction before posting; nothing is queued once disposed is
     * set, and destroy removes anything already queued.
     */
    public final void postToMain(Function0 action) {
        if (!disposed) {
            mainHandler.post(new PostedAction(action, (byte) 5));
        }
    }

    public final void destroy() {
        // disposed is set first so requests racing with teardown stop before the queues are
        // cleared; waiting callbacks are dropped without being called.
        disposed = true;
        connecting = false;
            purchasesQueried = false;
        synchronized (pendingTasks) {
            pendingTasks.clear();
        }
        synchronized (purchaseListeners) {
            purchaseListeners.clear();
        }
        // A null token removes every queued callback and message on this handler, including
        // results not yet delivered.
        mainHandler.removeCallbacksAndMessages(null);
        try {
            // Errors from ending the connection are logged and swallowed so teardown finishes.
            this.billingClient.endConnection();
        } catch (Exception e) {
            Log.e(TAG, "Error ending billing connection", e);
        }
    }

}
