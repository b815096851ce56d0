/*
 * Runs one of many unrelated deferred tasks through a single Runnable. Each instance holds two
 * untyped operands and a kind byte, all final. run() switches on the kind to a private handler,
 * which casts the operands to the types it expects. The objects captured at construction are the
 * ones the task acts on whenever it is later posted to a handler, executor or view. Kinds 0 to 28
 * each select a fixed handler, and any other value falls through to GMSG forwarding.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.zzchv;
import com.google.android.gms.internal.ads.zzcif;
import com.google.android.gms.internal.ads.zzcjj;
import com.google.android.gms.internal.ads.zzcmu;
import com.google.android.gms.tasks.Task;
import com.garlevel.edgelighting.AmbientActivity;
import com.garlevel.edgelighting.EdgeGlowView;
import com.garlevel.edgelighting.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskDispatcher implements Runnable {

    /**
     * Operand whose type depends on kind; the constructors differ in which argument is stored
     * here, so a caller must match the order each handler casts.
     */
    public final Object first;
    public final Object second;
    /**
     * Must agree with the runtime types of both operands, otherwise the handler's casts throw
     * ClassCastException when run() executes.
     */
    public final byte kind;

    /**
     * Fixed to kind 7: the item holder lands in first and the recycler holder in second, which is
     * the order dispatchActionClick casts; the int argument is ignored.
     */
    public TaskDispatcher(RecyclerHolder recyclerHolder, ItemHolder itemHolder, int unused) {
        this.kind = 7;
        this.second = recyclerHolder;
        this.first = itemHolder;
    }

    /**
     * Unlike the three-argument constructor, the first parameter is stored in second and the
     * second in first; the boolean is ignored and only gives this overload a distinct signature.
     */
    public TaskDispatcher(Object second, Object first, byte kind, boolean reversed) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Stores the arguments in the order given, with no checks on type or null.
     */
    public TaskDispatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                dispatchFutureCallback();
                break;
            case 1:
                dispatchOpenOverflowPopup();
                break;
            case 2:
                dispatchActivityLifecycleUnregister();
                break;
            case 3:
                dispatchDismissViewFlipper();
                break;
            case 4:
                dispatchSetTypeface();
                break;
            case 5:
                dispatchSetResultSafely();
                break;
            case 6:
                dispatchLogFragmentState();
                break;
            case 7:
                dispatchActionClick();
                break;
            case 8:
                dispatchDeliverEvent();
                break;
            case 9:
                dispatchScrollToSelectedTab();
                break;
            case 10:
                dispatchDetachWithPop();
                break;
            case 11:
                dispatchSetForegroundInfo();
                break;
            case 12:
                dispatchResolveOrCallback();
                break;
            case 13:
                dispatchSignInResult();
                break;
            case 14:
                dispatchQueuedAdRequest();
                break;
            case 15:
                dispatchQueueEvent();
                break;
            case 16:
                dispatchFinalizeAdEvent();
                break;
            case 17:
                dispatchRegisterRequest();
                break;
            case 18:
                dispatchEvaluateJs();
                break;
            case 19:
                dispatchNotifyChange();
                break;
            case 20:
                dispatchTrackClicks();
                break;
            case 21:
                dispatchLoadClearcut();
                break;
            case 22:
                dispatchLoadJavascriptEngine();
                break;
            case 23:
                dispatchResolveTaskContinuation();
                break;
            case 24:
                dispatchCompressBitmap();
                break;
            case 25:
                dispatchForwardPlaybackEvent();
                break;
            case 26:
                dispatchForwardErrorEvent();
                break;
            case 27:
                dispatchGcacheInfo();
                break;
            case 28:
                dispatchLoadUrl();
                break;
            // Every byte outside 0 to 28, negative values included, ends up here.
            default:
                dispatchPassGmsg();
                break;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Only kind 0 gets custom text. A new entry holding the callback is linked after the
            // helper's current tail and becomes the new tail, so the output names this class and
            // the callback.
            case 0: {
                ToStringHelper helper = new ToStringHelper(TaskDispatcher.class.getSimpleName());
                ResultCallback callback = (ResultCallback) this.second;
                TypedHolder entry = new TypedHolder((byte) 29, false);
                ((TypedHolder) helper.tail).secondary = entry;
                helper.tail = entry;
                entry.primary = callback;
                return helper.toString();
            }
            default:
                // Every other kind falls back to Object's class-name-and-hash form.
                return super.toString();
        }
    }

    /**
     * Kind 0: delivers a finished future's outcome to the callback, zza for a failure and zzb for
     * a value. A FailureAccessFuture that reports a failure through peekFailure is handled without
     * calling get(). If the future is not done, the IllegalStateException is thrown inside the try
     * and caught by the Throwable branch, so the callback receives it instead of the caller of
     * run().
     */
    private void dispatchFutureCallback() {
        ResultCallback callback = (ResultCallback) this.second;
        Future future = (ObservableFuture) this.first;
        if (future instanceof FailureAccessFuture) {
            Throwable failure = ((FailureAccessFuture) future).peekFailure();
            if (failure != null) {
                callback.zza(failure);
                return;
            }
        }
        Object value;
        boolean interrupted = false;
        try {
            if (!future.isDone()) {
                throw new IllegalStateException(TextFormat.format("Future was expected to be done: %s", future));
            }
            // Waits through interruptions and restores the interrupt flag afterwards.
            try {
                // get() is retried after each InterruptedException, and only the fact of the
                // interruption is remembered so the flag can be restored in the finally block.
                while (true) {
                    try {
                        value = future.get();
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        } catch (ExecutionException e) {
            callback.zza(e.getCause());
            return;
        } catch (Throwable t) {
            callback.zza(t);
            return;
        }
        // Reached only when get() returned normally; value may be null if the future completed
        // with null.
        callback.zzb(value);
    }

    /**
     * Kind 1: opens a previously requested overflow popup. It first notifies the menu's mode
     * callback, then shows the popup only while the menu view is attached to a window. A popup
     * that is already showing is just recorded on the presenter. One that is not showing is
     * displayed and recorded only if it has an anchor.
     */
    private void dispatchOpenOverflowPopup() {
        OverflowPopupHelper popup = (OverflowPopupHelper) this.first;
        OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.second;
        MenuModel menu = presenter.menu;
        if (menu != null) {
            MenuModeCallback callback = menu.callback;
            if (callback != null) {
                callback.onMenuModeChange(menu);
            }
        }
        View menuView = (View) presenter.menuView;
        // A null window token means the menu view is not attached, so the popup is neither shown
        // nor recorded.
        if (menuView != null && menuView.getWindowToken() != null) {
            if (!popup.isShowing()) {
                if (popup.anchorView != null) {
                    popup.showPopup(0, 0, false, false);
                    presenter.overflowPopup = popup;
                }
            } else {
                presenter.overflowPopup = popup;
            }
        }
        // Cleared on every path so the presenter sees no open request pending and can post a new
        // one.
        presenter.postedOpenRunnable = null;
    }

    private void dispatchActivityLifecycleUnregister() {
        ((Application) this.first).unregisterActivityLifecycleCallbacks(
                (LifecycleCallbacks) this.second
        );
    }

    /**
     * Kind 3: calls b() on the activity's detail pager; throwUninitialized raises when the pager
     * has not been assigned yet.
     */
    private void dispatchDismissViewFlipper() {
        AmbientActivity activity = (AmbientActivity) this.second;
        ViewPager2 viewPager2 = activity.viewPagerDetail;
        if (viewPager2 == null) {
            Checks.throwUninitialized("viewPagerDetail");
            throw null;
        }
        viewPager2.b();
    }

    /**
     * Kind 4: applies the typeface in second to the holder's current target; nothing happens while
     * no target is set.
     */
    private void dispatchSetTypeface() {
        TypefaceHolder holder = (TypefaceHolder) this.first;
        TypefaceTarget topStack = (TypefaceTarget) holder.target;
        if (topStack != null) {
            topStack.applyTypeface((Typeface) this.second);
        }
    }

    /**
     * Kind 5: holds the worker's o monitor so that checking p and passing a value to q happen as
     * one step against other code synchronized on the same object. When p is set, q gets a
     * StoppedSignal through i; otherwise it gets the first operand through k.
     */
    private void dispatchSetResultSafely() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.second;
        synchronized (worker.o) {
            if (((ConstraintTrackingWorker) this.second).p) {
                ((ConstraintTrackingWorker) this.second).q.i(new StoppedSignal());
            } else {
                ((ConstraintTrackingWorker) this.second).q.k((ExecutionContext) this.first);
            }
        }
    }

    /**
     * Kind 6: complete() always runs; the second operand is touched only when G(2) returns true.
     */
    private void dispatchLogFragmentState() {
        ((ActionHolder) this.first).complete();
        if (androidx.fragment.app.p.G(2)) {
            Objects.toString((androidx.fragment.app.v) this.second);
        }
    }

    /**
     * Kind 7: resets the ambient display once item animations have finished. It returns silently
     * if the recycler view is gone, its z flag is false, the holder is overridden, or the item
     * position is -1. While the animator runs or any tracked holder has not ended, it reposts
     * itself on the recycler view and tries again later. Otherwise it cancels the pending dismiss,
     * clears the selection, hides the pager and empties the message list.
     */
    private void dispatchActionClick() {
        ItemHolder holder = (ItemHolder) this.first;
        PagerItem model = holder.item;
        RecyclerHolder recyclerViewHolder = (RecyclerHolder) this.second;
        RecyclerView recyclerView = recyclerViewHolder.recyclerView;

        if (recyclerView == null) return;
        if (!recyclerView.z) return;
        if (holder.overridden) return;

        if (model.getPosition() == -1) return;

        ItemAnimator animator = recyclerViewHolder.recyclerView.getItemAnimator();
        if (animator == null || !animator.isRunning()) {
            ArrayList animations = recyclerViewHolder.animations;
            int size = animations.size();
            // A single unfinished holder defers the whole reset. For example, with three holders
            // where index 1 has not ended, the loop reposts and returns at index 1 without
            // checking index 2.
            for (int index = 0; index < size; index++) {
                if (!((ItemHolder) animations.get(index)).ended) {
                    recyclerViewHolder.recyclerView.post(this);
                    return;
                }
            }

            MultiDispatcher dispatcher = recyclerViewHolder.callback;
            AmbientActivity activity = (AmbientActivity) dispatcher.owner;

            // Removes the queued dismissRunnable so it cannot fire after this reset has already
            // run.
            activity.handler.removeCallbacks(activity.dismissRunnable);
            activity.selectedKey = null;

            if (activity.viewPager == null) {
                Checks.throwUninitialized("viewPager");
                throw null;
            }
            // 4 is View.INVISIBLE, which keeps the pager's layout space, unlike GONE.
            activity.viewPager.setVisibility(4);
            if (activity.viewPager == null) {
                Checks.throwUninitialized("viewPager");
                throw null;
            }
            activity.viewPager.setAlpha(0.0f);

            if (activity.messageAdapter == null) {
                Checks.throwUninitialized("messageAdapter");
                throw null;
            }
            // Submits the shared empty list with no commit callback.
            activity.messageAdapter.submitList(BlendModeFilter.EMPTY, null);

            // An absent preference reads as "AMBIENT", so immersive is true only when display_mode
            // is explicitly "AOD".
            boolean immersive = Checks.areEqual(activity.getPrefs()
                    .getString("display_mode", "AMBIENT"), "AOD");

            EdgeGlowView edgeView = activity.findViewById(R.id.edgeGlowView);
            // Dimming and refresh are skipped when the edge view is missing from the layout or is
            // still animating.
            if (edgeView != null && !edgeView.isAnimating()) {
                if (immersive) {
                    activity.setDimmed(true);
                }
                activity.refreshDisplay();
            }
            return;
        }
        // Reached when the item animator is still running; the task retries on a later pass of the
        // view's message queue.
        recyclerViewHolder.recyclerView.post(this);
    }

    private void dispatchDeliverEvent() {
        ((Consumer) this.first).accept(this.second);
    }

    /**
     * Kind 9: scrolls so the selected tab is centred. The target x is the tab's left edge minus
     * half the container's spare width. For example, left 500, tab width 100 and container width
     * 300 give 500 - 200/2 = 400, placing the tab from 100 to 200 of the visible 300. The division
     * truncates odd differences. The container's i field is cleared afterwards.
     */
    private void dispatchScrollToSelectedTab() {
        View view = (View) this.first;
        int scrollX = view.getLeft() - (((ScrollingTabContainerView) this.second).getWidth() - view.getWidth()) / 2;
        ScrollingTabContainerView tabContainerView = (ScrollingTabContainerView) this.second;
        tabContainerView.smoothScrollTo(scrollX, 0);
        tabContainerView.i = null;
    }

    /**
     * Kind 10: removes the same object from both collections b and c of the controller.
     */
    private void dispatchDetachWithPop() {
        androidx.fragment.app.f controller = (androidx.fragment.app.f) this.second;
        controller.b.remove((androidx.fragment.app.v) this.first);
        controller.c.remove((androidx.fragment.app.v) this.first);
    }

    /**
     * Kind 11: hands the worker's getForegroundInfoAsync future to the settable result.
     */
    private void dispatchSetForegroundInfo() {
        ((SettableResult) this.first).setFuture(((ForegroundTask) this.second).worker.getForegroundInfoAsync());
    }

    /**
     * Kind 12: handles a connection status for one API client. If the manager no longer tracks the
     * key, the event is dropped. A nonzero code is reported to the entry as a failure. Code 0
     * marks the holder connected, then asks the broker for the remote service. A SecurityException
     * from the broker disconnects and reports status 10.
     */
    private void dispatchResolveOrCallback() {
        ConnectionStatus event = (ConnectionStatus) this.first;
        ClientHolder holder = (ClientHolder) this.second;
        ApiManager clientMgr = (ApiManager) holder.manager;
        ClientSession settings = (ClientSession) holder.client;

        ApiClientEntry statusEntry = (ApiClientEntry) clientMgr.clients.get((ApiKey) holder.apiKey);
        if (statusEntry == null) return;

        if (event.code != 0) {
            statusEntry.onConnectionFailed(event, null);
            return;
        }

        holder.connected = true;
        // Without sign-in the service is requested at once. With sign-in, the request also needs
        // the account accessor and scopes that dispatchSignInResult stores on the same holder.
        if (!settings.requiresSignIn()) {
            try {
                Set set = settings.requiresSignIn() ? settings.scopes : Collections.EMPTY_SET;
                ((ClientBroker) settings).getRemoteService(null, set);
            } catch (SecurityException ex) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", (Throwable) ex);
                ((ClientBroker) settings).disconnect("Failed to get service from broker.");
                statusEntry.onConnectionFailed(new ConnectionStatus(10, null, null), null);
            }
        } else if (holder.connected) {
            MetricsService t = (MetricsService) holder.accountAccessor;
            if (t != null) {
                Set scopes = (Set) holder.scopes;
                ((ClientBroker) settings).getRemoteService(t, scopes);
            }
        }
    }

    /**
     * Kind 13: processes a sign-in response. A nonzero top-level status is reported as a failure.
     * On success, a nonzero resolve status is logged and reported. Otherwise the binder becomes an
     * account accessor, and together with the target's scopes it is stored on the holder. The
     * sign-in client is disconnected on every path.
     */
    private void dispatchSignInResult() {
        SignInTarget target = (SignInTarget) this.second;
        SignInResponse response = (SignInResponse) this.first;
        ConnectionStatus status = response.status;

        if (status.code == 0) {
            ResolveResult resolveResult = response.resolveResult;
            Guard.notNull(resolveResult);
            ConnectionStatus resolveStatus = resolveResult.status;
            if (resolveStatus.code != 0) {
                Exception ex = new Exception();
                Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(resolveStatus)), ex);
                target.holder.reportFailure(resolveStatus);
                target.signInClient.disconnect();
                return;
            }

            ClientHolder accessToken = target.holder;
            IBinder binder = resolveResult.binder;
            MetricsService bound;
            if (binder == null) {
                bound = null;
            } else {
                int code = AccessorBinder.code;
                // queryLocalInterface returns the in-process implementation when the binder lives
                // in this process; any other binder is wrapped in a stub that makes remote calls
                // through it.
                IInterface iface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                if (iface instanceof MetricsService) {
                    bound = (MetricsService) iface;
                } else {
                    bound = new AccountAccessorStub(binder, "com.google.android.gms.common.internal.IAccountAccessor", (byte) 1);
                }
            }

            Set consentData = target.scopes;
            // A missing accessor or scopes is reported as status 4 rather than stored.
            if (bound != null && consentData != null) {
                accessToken.accountAccessor = bound;
                accessToken.scopes = consentData;
                // Pairs with dispatchResolveOrCallback: whichever of connection or sign-in
                // finishes second issues the getRemoteService request.
                if (accessToken.connected) {
                    ((ClientBroker) (ClientSession) accessToken.client).getRemoteService(bound, consentData);
                }
            } else {
                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                accessToken.reportFailure(new ConnectionStatus(4, null, null));
            }
        } else {
            target.holder.reportFailure(status);
        }
        target.signInClient.disconnect();
    }

    /**
     * Kind 14: wraps the request with the holder's context and sends it to the holder's service; a
     * RemoteException is only logged, so the caller never sees the failure.
     */
    private void dispatchQueuedAdRequest() {
        AdRequestHolder holder = (AdRequestHolder) this.first;
        AdRequestData request = (AdRequestData) this.second;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            holder.service.loadAd(AdRequestWrapper.wrap(holder.context, request));
        } catch (RemoteException e) {
            LogUtil.errorWithThrowable("Failed to load ad.", (Throwable) e);
        }
    }

    /**
     * Kind 15: wraps the payload in a kind-18 TaskRunnable, enqueues it with code 25 on the relay
     * host's event queue, and flushes the queue at once rather than waiting for a later flush.
     */
    private void dispatchQueueEvent() {
        TypedHolder holder = (TypedHolder) this.first;
        EventPayload payload = (EventPayload) this.second;
        String tag = LogTags.PREFIX;
        EventRelay relay = (EventRelay) holder.secondary;
        TaskRunnable task = new TaskRunnable(payload, (byte) 18);
        EventQueue queue = relay.host.eventQueue;
        queue.enqueue(25, task);
        queue.flush();
    }

    /**
     * Kind 16: passes the ad event to the relay host's listener set.
     */
    private void dispatchFinalizeAdEvent() {
        TypedHolder holder = (TypedHolder) this.first;
        AdEvent event = (AdEvent) this.second;
        String tag = LogTags.PREFIX;
        ((EventRelay) holder.secondary).host.listeners.dispatch(event);
    }

    /**
     * Kind 17: when the settings check rejects the request's key and options for its context, they
     * are registered with the shared settings. Only when the check passes is a kind-3
     * RequestRunnable handed to the executor.
     */
    private void dispatchRegisterRequest() {
        AdRequestInfo request = (AdRequestInfo) this.first;
        TaskExecutor executor = (TaskExecutor) this.second;
        Clock clock = Clock.instance;
        AdSettings adSettings = clock.adSettings;
        Context context = request.context;

        if (!adSettings.check(context, request.key, request.options)) {
            clock.adSettings.register(context, request.key, request.options);
        } else {
            executor.execute(new RequestRunnable(request, (byte) 3));
        }
    }

    /**
     * Kind 18: evaluates the script in second on the ad web view; the null callback means the
     * script's result is discarded.
     */
    private void dispatchEvaluateJs() {
        ((AdWebViewHolder) ((AdWrapper) this.first).bridge).webView.evaluateJavascript((String) this.second, null);
    }

    /**
     * Kind 19: subscribes to the executor with a listener built on holder.pending. The reference
     * object itself is passed, not its current value, so the listener works with the live
     * reference the holder also sees.
     */
    private void dispatchNotifyChange() {
        SharedHolder holder = (SharedHolder) this.first;
        Executor executor = (Executor) this.second;
        AtomicReference targetRef = holder.pending;
        executor.subscribe(
                new ConnectionResultListener(targetRef, (byte) 25),
                new MultiFacade((byte) 24)
        );
    }

    /**
     * Kind 20: parses the clicked URL, tags or processes it, then opens it through the click
     * handler. The processor is used only when the config flag is on and a processor exists;
     * otherwise the tagger runs. If tagging throws ClickException, the error is recorded and
     * clickedUri keeps the plain parsed URL, which is still opened.
     */
    private void dispatchTrackClicks() {
        AdWebViewHolder holder = (AdWebViewHolder) this.first;
        String url = (String) this.second;
        WebView webView = holder.webView;
        Context ctx = holder.context;
        Uri clickedUri = Uri.parse(url);

        try {
            if (false) {
                throw (ClickException) null;
            }
            if ((Boolean) SettingsHolder.instance.config.get(ConfigKeys.USE_CLICK_PROCESSOR)) {
                ClickProcessor processor = holder.processor;
                if (processor != null) {
                    clickedUri = processor.process(clickedUri, ctx, webView, null);
                } else {
                    clickedUri = holder.tagger.tagClick(clickedUri, ctx, webView, null);
                }
            } else {
                clickedUri = holder.tagger.tagClick(clickedUri, ctx, webView, null);
            }
        } catch (ClickException ex) {
            int logLevel = LogUtil.level;
            int currentLevel = LogUtil.level;
            Clock.instance.errorReporter.record("TaggingLibraryJsInterface.recordClick", ex);
        }

        holder.clickHandler.open(clickedUri.toString(), null, null, null);
    }

    /**
     * Kind 21: when the config flag is on, loads the dynamic clearcut logger module. It converts
     * the returned binder to a service, either the local implementation or a proxy, and stores it
     * on the client. It then initialises the service with the wrapped context and sets ready.
     */
    private void dispatchLoadClearcut() {
        boolean enabled = (Boolean) SettingsHolder.instance.config.get(ConfigKeys.CLEARCUT_ENABLED);
        Context context = (Context) this.second;
        ClearcutClient client = (ClearcutClient) this.first;
        if (!enabled) {
            return;
        }
        ClearcutService service = null;
        try {
            try {
                IBinder binder = (IBinder) ModuleLoader.load(context)
                        .instantiate("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger");
                int marker = ClearcutStub.marker;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
                    service = iface instanceof ClearcutService ? (ClearcutService) iface
                            : new ClearcutProxy(binder, "com.google.android.gms.ads.clearcut.IClearcut", (byte) 3);
                }
            } catch (Exception e) {
                // Any failure inside module loading is rewrapped so the outer catch can handle it
                // alongside RemoteException.
                throw new ModuleLoadException(e);
            }
            if (false) {
                throw (RemoteException) null;
            }
            client.logger = service;
            WrappedObject wrapped = new WrappedObject(context);
            ((ClearcutProxy) (ClearcutService) client.logger).init(wrapped);
            // Set only after init returns. When the binder is null, logger stays null and the init
            // call throws NullPointerException, which is caught and logged, so ready is left
            // unchanged.
            client.ready = true;
        } catch (ModuleLoadException | RemoteException | NullPointerException e) {
            LogUtil.error("Cannot dynamite load clearcut");
        }
    }

    /**
     * Kind 22: creates a hidden JavaScript engine web view and loads the requested script into it.
     * On success it installs a load listener, registers the /jsLoaded handler and, when allowed,
     * /requestReload. It then loads the path and schedules a timeout check. The start time, queue
     * and fieldInfo are shared by the listener, the GMSG handlers and the timeout checker, so all
     * of them judge the same load.
     */
    private void dispatchLoadJavascriptEngine() {
        JsLoadCallback callback = (JsLoadCallback) this.second;
        JsRequest jsRequest = (JsRequest) this.first;
        long startTimestamp = System.currentTimeMillis();
        ArrayList queue = new ArrayList();
        // Stays null if creation fails, but the catch block returns before anything reads it.
        FieldInfo fieldInfo = null;

        try {
            LogUtil.debug("loadJavascriptEngine > Before createJavascriptEngine");

            Context ctx = (Context) jsRequest.context;
            WebContext ctxWrapper = (WebContext) jsRequest.webContext;
            fieldInfo = new FieldInfo();
            // The engine view is zero-sized and setWillNotDraw(true) below stops it drawing, so it
            // exists only to run script.
            AdSize adSize = new AdSize(0, 0, 0);

            ProtoRecord protoRecord = WebEngineFactory.create(
                    ctxWrapper, ctx, "", null, new JsBridgeConfig(),
                    null, adSize, null, null, null,
                    null, null, null, null, false, false
            );

            fieldInfo.engine = protoRecord;
            protoRecord.getView().setWillNotDraw(true);

            LogUtil.debug("loadJavascriptEngine > After createJavascriptEngine");

        } catch (Throwable t) {
            int logLevel = LogUtil.level;
            LogUtil.errorWithThrowable("Error creating webview.", t);
            SettingsHolder flags = SettingsHolder.instance;

            if ((Boolean) flags.config.get(ConfigKeys.REPORT_ENGINE_FAILURE)) {
                callback.reportError("SdkJavascriptFactory.loadJavascriptEngine.createJavascriptEngine", t);
            } else if ((Boolean) flags.config.get(ConfigKeys.RECORD_ENGINE_FAILURE_IMMEDIATELY)) {
                Clock.instance.errorReporter.recordImmediately("SdkJavascriptFactory.loadJavascriptEngine", t);
                callback.reject();
            } else {
                Clock.instance.errorReporter.record("SdkJavascriptFactory.loadJavascriptEngine", t);
                callback.reject();
            }
            return;
        }

        LogUtil.debug("loadJavascriptEngine > Before setting new engine loaded listener");
        EngineListener engineListener = new EngineListener(jsRequest, queue, startTimestamp, callback, fieldInfo);
        ProtoRecord webEngine = fieldInfo.engine;
        if (webEngine != null) {
            webEngine.getClient().loadListener = new ListenerRunnable(engineListener, (byte) 25);
        }

        LogUtil.debug("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
        fieldInfo.register("/jsLoaded", new LoadedGmsg(jsRequest, startTimestamp, callback, fieldInfo));

        // The helper is created first and then pointed at the handler that also holds it, so the
        // two refer to each other.
        ReloadHandler reloadHelper = new ReloadHandler((byte) 27, false);
        ReloadGmsg handler = new ReloadGmsg(jsRequest, fieldInfo, reloadHelper);
        reloadHelper.handler = handler;

        LogUtil.debug("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
        // Registered when the restriction flag is off or the host package is
        // com.google.android.gms. For example, with the flag on and package "com.example.app",
        // reload requests are not handled.
        if (!(Boolean) RuntimeFlags.restrictReload.value() || TextUtils.equals(((Context) jsRequest.context).getPackageName(), "com.google.android.gms")) {
            fieldInfo.register("/requestReload", handler);
        }

        String path = (String) jsRequest.path;
        LogUtil.debug("loadJavascriptEngine > javascriptPath: " + path);
        // Checked in this order, so a string ending in ".js" takes the script-tag route even if it
        // starts with "<html>". For example, "lib/engine.js" becomes a minimal page whose script
        // src is that path.
        if (path.endsWith(".js")) {
            LogUtil.debug("loadJavascriptEngine > Before newEngine.loadJavascript");
            LogUtil.debug("loadJavascript on adWebView from path: " + path);
            String html = "<!DOCTYPE html><html><head><script src=\"" + path + "\"></script></head><body></body></html>";
            FieldInfo.post(new LoadTask(fieldInfo, html, (byte) 0));
            LogUtil.debug("loadJavascriptEngine > After newEngine.loadJavascript");
        } else if (path.startsWith("<html>")) {
            LogUtil.debug("loadJavascriptEngine > Before newEngine.loadHtml");
            LogUtil.debug("loadHtml on adWebView from html");
            FieldInfo.post(new HtmlLoadTask(fieldInfo, path, (byte) 0));
            LogUtil.debug("loadJavascriptEngine > After newEngine.loadHtml");
        } else {
            LogUtil.debug("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
            LogUtil.debug("loadHtmlWrapper on adWebView from path: " + path);
            // Any other string is treated as a path for the HTML-wrapper loader, kind 1 of
            // LoadTask.
            FieldInfo.post(new LoadTask(fieldInfo, path, (byte) 1));
            LogUtil.debug("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
        }

        LogUtil.debug("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
        Handler uiHandler = ContextUtils.uiHandler;
        DelayedTask checker = new DelayedTask(jsRequest, callback, fieldInfo, queue, startTimestamp, (byte) 0);
        // The timeout is read from config on each call, in milliseconds, and the checker runs on
        // the UI handler once it elapses.
        int timeout = ((Integer) SettingsHolder.instance.config.get(ConfigKeys.JS_ENGINE_TIMEOUT_MS)).intValue();
        uiHandler.postDelayed(checker, timeout);
    }

    /**
     * Kind 23: completes the output source from a continuation. A cancelled input cancels the
     * source without running the continuation. A TaskException with an Exception cause fails the
     * source with that cause, and otherwise with the TaskException itself. Any other Exception
     * fails it directly. Errors that are not Exceptions are not caught and propagate out of run().
     */
    private void dispatchResolveTaskContinuation() {
        ContinuationHolder holder = (ContinuationHolder) this.second;
        TaskSource src = holder.result;
        Task input = (Task) this.first;

        if (input.isCanceled()) {
            src.cancel();
        } else {
            Object output;
            try {
                output = holder.continuation.apply(input);
            } catch (TaskException e) {
                if (e.getCause() instanceof Exception) {
                    src.fail((Exception) e.getCause());
                    return;
                }
                src.fail(e);
                return;
            } catch (Exception ex) {
                src.fail(ex);
                return;
            }
            src.complete(output);
        }
    }

    /**
     * Kind 24: compresses the bitmap to PNG outside the lock, so the lock is held only while the
     * record is built. PNG is lossless, so the quality argument 0 does not lower quality. The
     * record carries the bytes, mime "image/png" and type 2, and is added to the holder's shared
     * builder.
     */
    private void dispatchCompressBitmap() {
        BitmapHolder imageHolder = (BitmapHolder) this.first;
        Bitmap bitmap = (Bitmap) this.second;

        ByteDataType bytesBaseType = ByteData.arrayCopier;

        ByteBuilder byteBuf = new ByteBuilder();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteBuf);

        synchronized (imageHolder.lock) {
            BuilderHandle holder = imageHolder.builder;
            BuilderHandle protoBuilder = ProtoBuilder.newBuilder();
            ByteData imageData = byteBuf.toByteData();
            // Each copyOnWrite precedes a setter on instance, as the generated builder requires
            // before its message is changed.
            protoBuilder.copyOnWrite();
            ((ProtoBuilder) protoBuilder.instance).setData(imageData);
            protoBuilder.copyOnWrite();
            ((ProtoBuilder) protoBuilder.instance).setMimeType("image/png");
            protoBuilder.copyOnWrite();
            ((ProtoBuilder) protoBuilder.instance).setType(2);
            ProtoBuilder rawBuilder = (ProtoBuilder) protoBuilder.build();
            holder.copyOnWrite();
            ((ProtoOwner) holder.instance).addImage(rawBuilder);
        }
    }

    /**
     * Kind 25: when the metadata flag is on and both the event host and player are present, it
     * collects track details into a map and sends it as onMetadataEvent. If getTrackInfo throws,
     * the error is recorded and no event is sent. The listener's e() runs in every case when a
     * listener is set.
     */
    private void dispatchForwardPlaybackEvent() {
        zzchv holder = (zzchv) this.second;
        MediaPlayer metadataOwner = (MediaPlayer) this.first;
        zzcmu eventHost = holder.k;

        if ((Boolean) SettingsHolder.instance.config.get(ConfigKeys.REPORT_MEDIA_METADATA)
                && eventHost != null && metadataOwner != null) {
            MediaPlayer.TrackInfo[] tracks = null;
            try {
                tracks = metadataOwner.getTrackInfo();
            } catch (RuntimeException ex) {
                Clock.instance.errorReporter.record("AdMediaPlayerView.reportMetadata", ex);
            }

            if (tracks != null) {
                HashMap<String, String> meta = new HashMap<>();
                // Keys are shared across tracks, so with two video tracks the later one's values
                // overwrite the earlier one's.
                for (MediaPlayer.TrackInfo track : tracks) {
                    if (track == null) continue;

                    int trackType = track.getTrackType();
                    // Track type 1 is video and 2 is audio in MediaPlayer.TrackInfo; audio only
                    // contributes mime and codec, and other types are skipped.
                    if (trackType != 1) {
                        if (trackType == 2) {
                            MediaFormat format = track.getFormat();
                            if (format != null) {
                                if (format.containsKey("mime")) {
                                    meta.put("audioMime", format.getString("mime"));
                                }
                                // The codecs-string key is read only on API 30 and above.
                                if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                    meta.put("audioCodec", format.getString("codecs-string"));
                                }
                            }
                        }
                        continue;
                    }

                    MediaFormat format = track.getFormat();
                    if (format == null) continue;

                    if (format.containsKey("frame-rate")) {
                        // frame-rate may be stored as a float or an int; getFloat throws
                        // ClassCastException for an int, so the int form is read instead.
                        try {
                            meta.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                        } catch (ClassCastException ignore) {
                            meta.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                        }
                    }

                    if (format.containsKey("bitrate")) {
                        holder.A = format.getInteger("bitrate");
                        meta.put("bitRate", String.valueOf(holder.A));
                    }

                    if (format.containsKey("width") && format.containsKey("height")) {
                        int width = format.getInteger("width");
                        int height = format.getInteger("height");
                        // The capacity only presizes the builder. For example, width 1920 and
                        // height 1080 produce "1920x1080".
                        int capacity = TextSizes.lengthWith(width, 1);
                        int heightLength = String.valueOf(height).length();
                        meta.put("resolution", new StringBuilder(capacity + heightLength).append(width).append("x")
                                .append(height).toString());
                    }

                    if (format.containsKey("mime")) {
                        meta.put("videoMime", format.getString("mime"));
                    }

                    if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                        meta.put("videoCodec", format.getString("codecs-string"));
                    }
                }

                // No event is sent when every track lacked the keys read above.
                if (!meta.isEmpty()) {
                    eventHost.g("onMetadataEvent", meta);
                }
            }
        }

        zzcif listener = holder.y;
        if (listener != null) {
            listener.e();
        }
    }

    /**
     * Kind 26: passes the error message with fixed labels to the player's listener through c, only
     * when a listener is set.
     */
    private void dispatchForwardErrorEvent() {
        zzcjj player = (zzcjj) this.first;
        String errorMessage = (String) this.second;
        zzcif listener = player.o;
        if (listener != null) {
            listener.c("exception", "what", "ExoPlayerAdapter exception", "extra", errorMessage);
        }
    }

    /**
     * Kind 27: sends the map in second as onGcacheInfoEvent on the record.
     */
    private void dispatchGcacheInfo() {
        AtomicInteger counter = ProtoRecordHolder.counter;
        ((ProtoRecord) this.first).sendEvent("onGcacheInfoEvent", (HashMap) this.second);
    }

    /**
     * Kind 28: hands the URL string to the holder's handleUrl.
     */
    private void dispatchLoadUrl() {
        ((WebViewClientHolder) this.first).handleUrl((String) this.second);
    }

    /**
     * Default kind: parses the URL and passes it to the web view client that belongs to the
     * owner's view. Without a client, the message is logged as a warning and dropped.
     */
    private void dispatchPassGmsg() {
        GmsgHolder holder = (GmsgHolder) this.first;
        String targetUrl = (String) this.second;
        WebViewHolder webHolder = holder.owner;

        Uri parsedUrl = Uri.parse(targetUrl);
        WebViewClient client = ((WebViewClientHolder) webHolder.view).client;

        if (client == null) {
            int logLevel = LogUtil.level;
            LogUtil.warn("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
            return;
        }

        client.handleGmsg(parsedUrl);
    }
}
