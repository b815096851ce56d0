/*
 * Carries two objects and a byte tag, and run() casts both objects to the types that the tag
 * expects before doing that job. The jobs include forwarding task results and listeners, loading
 * ads, parsing adapter configuration and starting each adapter, delivering callbacks to services,
 * linking to a binder's death, and recording monitoring events. Each constructor only stores
 * references, so the caller must pair every tag with objects of matching types or run() throws
 * ClassCastException. Tags 21 and 28 go to private helpers, and any value outside 0 to 28 falls
 * into the default failure-listener branch.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several small jobs on the two captured objects; the tag selects the job.
public final class TaskRunnable4 implements Runnable {
    /**
     * A value from 0 to 28 picks a case in run(). Any other value treats first as a Task and
     * second as a TaskHolder that holds an OnFailureListener.
     */
    public final byte tag;

    public final Object first;

    public final Object second;

    /**
     * Puts the Task in first and the owner in second, matching the cases that read first as a Task
     * (9, 28 and default).
     */
    public TaskRunnable4(ContinuationOwner owner, Task task, byte tag) {
        this.tag = tag;
        this.first = task;
        this.second = owner;
    }

    /**
     * The tag is fixed at 22. The request is null-checked here, so a missing request fails at
     * construction rather than later inside run(); the result callback is not checked.
     */
    public TaskRunnable4(PreloadRequest request, ResultCallback2 result) {
        this.tag = 22;
        this.first = result;
        Objects.requireNonNull(request);
        this.second = request;
    }

    /**
     * The caller chooses the tag, and the two objects must have the types that tag's case casts
     * them to.
     */
    public TaskRunnable4(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Only case 25 uses this counter, to walk its listener list.
        int index = 0;
        switch (this.tag) {
            case 0: {
                VideoCommandEmitter videoCommandEmitter = (VideoCommandEmitter) this.first;
                HashMap hashMap = (HashMap) this.second;
                videoCommandEmitter.target.send("pubVideoCmd", hashMap);
                return;
            }
            case 1:
                // The work is handed to the background executor, wrapped in an ActionRunnable with
                // tag 0, rather than done on the current thread.
                BackgroundExecutor.EXECUTOR.execute(new ActionRunnable((VideoPlaybackHost) this.first, (Runnable) this.second, (byte) 0));
                return;
            case 2: {
                AttributionReporter attributionReporter = (AttributionReporter) this.first;
                Throwable th2 = (Throwable) this.second;
                // The setting picks the full reporter or the sampled one. Each reports the same
                // throwable under its own label.
                boolean reportAll = (Boolean) SettingsHolder.INSTANCE.values.get(ConfigKeys.ATTRIBUTION_REPORTING);
                Context context = attributionReporter.context;
                if (reportAll) {
                    ErrorReporter2.forContext(context).report("AttributionReporting", th2);
                } else {
                    ErrorReporter2.forSampledContext(context).report("AttributionReportingSampled", th2);
                }
                return;
            }
            case 3: {
                JSONObject jSONObject = (JSONObject) this.first;
                String jSONObject2 = jSONObject.toString();
                int length = jSONObject2.length();
                // The builder capacity is the JSON length plus 31, which is the 30-character
                // prefix plus the closing parenthesis. For example, 20 characters of JSON give a
                // capacity of 51.
                String message = StringHelper.concat(new StringBuilder(length + 31), "Calling AFMA_updateActiveView(", jSONObject2, ")");
                int level = LogUtil.LEVEL;
                LogUtil.debug(message);
                ((ProtoRecord) this.second).send(jSONObject, "AFMA_updateActiveView");
                return;
            }
            case 4: {
                AdLoadParams adLoadParams = (AdLoadParams) this.second;
                BaseAdView baseAdView = (BaseAdView) this.first;
                try {
                    // Only IllegalStateException is caught and sent to the sampled reporter; any
                    // other exception propagates out of run().
                    baseAdView.i.b(adLoadParams.request);
                } catch (IllegalStateException e) {
                    ErrorReporter2.forSampledContext(baseAdView.getContext()).report("BaseAdView.loadAd", e);
                }
                return;
            }
            case 5: {
                EventSubscriber eventSubscriber = (EventSubscriber) this.first;
                Object event = this.second;
                try {
                    // Throwable is caught so that a failing subscriber never escapes to the thread
                    // that runs this job; the failure is logged as a warning and then flushed.
                    eventSubscriber.onEvent(event);
                } catch (Throwable th3) {
                    Clock.INSTANCE.errorReporter.logWarning("EventEmitter.notify", th3);
                    LogUtil.flush();
                }
                return;
            }
            case 6: {
                ValueHolder3 valueHolder3 = (ValueHolder3) this.first;
                // The function result is written back into the holder before anything is posted,
                // so the value changes even when the post below is skipped.
                Object apply = valueHolder3.value = ((ValueFunction) this.second).apply(valueHolder3.value);
                ActionRunnable actionRunnable = new ActionRunnable(valueHolder3, apply, (byte) 4);
                HandlerHost handlerHost = (HandlerHost) valueHolder3.host;
                // Only post while the handler's thread is still running.
                if (handlerHost.handler.getLooper().getThread().isAlive()) {
                    handlerHost.post(actionRunnable);
                }
                return;
            }
            case 7:
                ((ContentAdHolder) this.first).attach((AdEvent) this.second);
                return;
            case 8: {
                ViewTracker viewTracker = (ViewTracker) this.first;
                ViewGroup viewGroup = (ViewGroup) this.second;
                AdFormatInfo adFormatInfo = viewTracker.formatInfo;
                ViewReporter viewReporter = viewTracker.reporter;
                ContentAdImpl contentAdImpl = viewTracker.contentAd;
                View view;
                // Only the read of the view is done under the content ad's lock; the reporting
                // below runs outside it.
                synchronized (contentAdImpl) {
                    view = contentAdImpl.view;
                }
                if (view != null) {
                    // The flag records whether a container was supplied.
                    boolean z = viewGroup != null;
                    // Formats 1 and 2 are reported once with their own number as text. Format 6 is
                    // reported twice, as "2" and then "1". Any other format, or a missing view,
                    // reports nothing.
                    if (contentAdImpl.getFormat() == 2 || contentAdImpl.getFormat() == 1) {
                        String valueOf = String.valueOf(contentAdImpl.getFormat());
                        viewReporter.report(adFormatInfo.name, valueOf, z);
                    } else if (contentAdImpl.getFormat() == 6) {
                        String str4 = adFormatInfo.name;
                        viewReporter.report(str4, "2", z);
                        viewReporter.report(str4, "1", z);
                    }
                }
                return;
            }
            case 9: {
                ContinuationHolder continuationHolder = (ContinuationHolder) this.second;
                TaskSource taskSource = continuationHolder.source;
                Task task;
                try {
                    // Anything the continuation throws ends up in taskSource as a failure instead
                    // of propagating.
                    task = (Task) continuationHolder.continuation.then((Task) this.first);
                } catch (ContinuationException e3) {
                    // The wrapper is unwrapped when its cause is an Exception, so the source sees
                    // the underlying failure. Otherwise the wrapper itself is set.
                    if (e3.getCause() instanceof Exception) {
                        taskSource.setException((Exception) e3.getCause());
                        return;
                    }
                    taskSource.setException(e3);
                    return;
                } catch (Exception e) {
                    taskSource.setException(e);
                    return;
                }
                if (task == null) {
                    taskSource.setException(new NullPointerException("Continuation returned null"));
                } else {
                    // When the continuation returns a task, the holder is registered for its
                    // success, failure and cancellation through the shared INLINE executor, which
                    // forwards that task's outcome.
                    InlineExecutor executor = TaskExecutorHolder.INLINE;
                    task.addOnSuccessListener(executor, continuationHolder);
                    task.addOnFailureListener(executor, continuationHolder);
                    task.addOnCanceledListener(executor, continuationHolder);
                }
                return;
            }
            case 10: {
                AdapterSignals adapterSignals = (AdapterSignals) this.first;
                // The dispatcher receives the string from second and null as its second argument.
                adapterSignals.dispatcher.dispatch((String) this.second, null);
                return;
            }
            case 11: {
                MobileAdsInitializer mobileAdsInitializer = (MobileAdsInitializer) ((CodedWriter) this.first).value;
                String str5 = (String) this.second;
                Context context = mobileAdsInitializer.context;
                // This record stands for the whole initialization. It is passed to the final
                // CallableTask on success, or filled with the parse error and reported on the
                // malformed-JSON path.
                ClientFactory create = ClientFactory.create(context, 5);
                create.reset();
                JSONException jsonError;
                try {
                    ArrayList arrayList = new ArrayList<>();
                    // The input must contain an "initializer_settings" object holding a "config"
                    // object, or a JSONException sends control to the malformed-JSON handling.
                    // Each key of "config" is treated as one adapter name.
                    JSONObject jSONObject4 = new JSONObject(str5).getJSONObject("initializer_settings")
                            .getJSONObject("config");
                    Iterator<String> keys = jSONObject4.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        // Each adapter gets its own record, with the adapter name as its message.
                        ClientFactory create2 = ClientFactory.create(context, 5);
                        create2.reset();
                        create2.withMessage(next);
                        // The timeout listener and the init callback receive the same start time,
                        // lock, future and record for this adapter.
                        Object lock = new Object();
                        SettableListenableFuture settableListenableFuture = new SettableListenableFuture();
                        // The adapter's future is bounded by the ADAPTER_TIMEOUT setting in
                        // seconds. The timed future is collected for the combiner below.
                        ExecutionContext withTimeout = FutureUtil.withTimeout(settableListenableFuture, (Long) SettingsHolder.INSTANCE.values.get(ConfigKeys.ADAPTER_TIMEOUT), TimeUnit.SECONDS, mobileAdsInitializer.timeoutExecutor);
                        mobileAdsInitializer.signalsProvider.logAdapterStart(next);
                        mobileAdsInitializer.logger.logAdapter(next);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        withTimeout.addListener(new AdapterCallback(elapsedRealtime, lock, next, settableListenableFuture, mobileAdsInitializer, create2), mobileAdsInitializer.sdkLoader);
                        arrayList.add(withTimeout);
                        AdapterInitCallback adapterInitCallback = new AdapterInitCallback(elapsedRealtime, lock, next, settableListenableFuture, mobileAdsInitializer, create2);
                        // The optional per-adapter object's "data" array becomes a list of
                        // AdapterData. Each entry takes its "format" (empty when absent) and a
                        // Bundle of its "data" values converted to strings. For example,
                        // {"format":"x","data":{"a":1}} yields format "x" with a="1".
                        JSONObject optJSONObject = jSONObject4.optJSONObject(next);
                        ArrayList arrayList3 = new ArrayList<>();
                        if (optJSONObject != null) {
                            // A JSONException here, including a missing "data" array, is ignored.
                            // The entries parsed before the error are kept and the adapter still
                            // starts.
                            try {
                                JSONArray jSONArray2 = optJSONObject.getJSONArray("data");
                                for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                    JSONObject jSONObject6 = jSONArray2.getJSONObject(i3);
                                    String optString = jSONObject6.optString("format", "");
                                    JSONObject optJSONObject2 = jSONObject6.optJSONObject("data");
                                    Bundle bundle2 = new Bundle();
                                    if (optJSONObject2 != null) {
                                        Iterator<String> keys2 = optJSONObject2.keys();
                                        while (keys2.hasNext()) {
                                            String key = keys2.next();
                                            bundle2.putString(key, optJSONObject2.optString(key, ""));
                                        }
                                    }
                                    arrayList3.add(new AdapterData(bundle2, optString));
                                }
                            } catch (JSONException e4) {
                            }
                        }
                        // The status is recorded before the adapter is created, so every adapter
                        // appears in the status list even if creation fails.
                        mobileAdsInitializer.putAdapterStatus(0, next, "", false);
                        try {
                            AdapterHandle adapterHandle = mobileAdsInitializer.settingsProvider.createAdapter(new JSONObject(), next);
                            // On success the adapter is initialized on the initializer's executor
                            // through an AdapterTask with tag 3.
                            mobileAdsInitializer.executor.execute(new AdapterTask(mobileAdsInitializer, next, adapterInitCallback, adapterHandle, arrayList3, (byte) 3, false));
                        } catch (AdapterException e5) {
                            // A creation failure is reported through the init callback. The
                            // exception message is appended only when the ADAPTER_ERROR_DETAIL
                            // setting is on, and a RemoteException from the callback is just
                            // logged.
                            try {
                                String str6 = "Failed to create Adapter.";
                                if ((Boolean) SettingsHolder.INSTANCE.values.get(ConfigKeys.ADAPTER_ERROR_DETAIL)) {
                                    String message = e5.getMessage();
                                    str6 = "Failed to create Adapter." + " " + message;
                                }
                                adapterInitCallback.onFailure(str6);
                            } catch (RemoteException e6) {
                                int level = LogUtil.LEVEL;
                                LogUtil.error("", e6);
                            }
                        }
                    }
                    // After every key has been handled, the timed futures are frozen into a list
                    // and combined. The combiner's listener runs the CallableTask with the overall
                    // record on the SDK loader.
                    FrozenList frozenList = FrozenList.copyOf(arrayList);
                    CallableTask callableTask = new CallableTask(mobileAdsInitializer, create, (byte) 6);
                    LoaderExecutor sdkLoader = mobileAdsInitializer.sdkLoader;
                    TaskCombiner taskCombiner = new TaskCombiner(frozenList, false, false);
                    taskCombiner.listener = new CombinerListener(taskCombiner, callableTask, sdkLoader);
                    taskCombiner.start();
                    return;
                } catch (JSONException e7) {
                    // Only a JSONException from the outer parse or the key loop reaches this path;
                    // per-adapter "data" errors were swallowed above.
                    jsonError = e7;
                }
                LogUtil.flush();
                mobileAdsInitializer.logger.logFailure("MalformedJson");
                MobileAdsInitLogger mobileAdsInitLogger = mobileAdsInitializer.signalsProvider;
                // The "MalformedJson" entry is appended under the logger's own lock, and only when
                // the MALFORMED_LOG setting is on.
                synchronized (mobileAdsInitLogger) {
                    if ((Boolean) SettingsHolder.INSTANCE.values.get(ConfigKeys.MALFORMED_LOG)) {
                        HashMap newEntry = mobileAdsInitLogger.newEntry();
                        newEntry.put("action", "aaia");
                        newEntry.put("aair", "MalformedJson");
                        mobileAdsInitLogger.entries.add(newEntry);
                    }
                }
                // The init future fails with the parse error. The overall record then gets the
                // error, is disabled, and is reported.
                mobileAdsInitializer.initFuture.setException(jsonError);
                Clock.INSTANCE.errorReporter.logError("AdapterInitializer.updateAdapterStatus", jsonError);
                AdInitializerHost eventLogger = mobileAdsInitializer.eventLogger;
                create.withError(jsonError);
                create.setEnabled(false);
                eventLogger.report(create.getResult());
                return;
            }
            case 12: {
                ResponseCallback responseCallback = (ResponseCallback) this.second;
                MobileAdsInitializer mobileAdsInitializer2 = (MobileAdsInitializer) this.first;
                try {
                    // A RemoteException while delivering the status list is logged and not
                    // rethrown.
                    responseCallback.onResponse(mobileAdsInitializer2.getStatusList());
                } catch (RemoteException e8) {
                    int level = LogUtil.LEVEL;
                    LogUtil.error("", e8);
                }
                return;
            }
            case 13: {
                ViewHost viewHost = (ViewHost) this.first;
                // The attribution is unwrapped to a View and added to the host's container.
                View view = (View) WrapperUtil.unwrap((ContentAdAttribution) this.second);
                viewHost.container.addView(view);
                return;
            }
            case 14:
                // The view is tracked only when both the OVERLAY_TOUCH setting and SurfaceCard's
                // enabled flag are true.
                if ((Boolean) SettingsHolder.INSTANCE.values.get(ConfigKeys.OVERLAY_TOUCH) && SurfaceCard.INSTANCE.enabled) {
                    View view3 = (View) this.second;
                    ((ViewSlot) this.first).track(view3);
                }
                return;
            case 15: {
                ViewRegistry viewRegistry = (ViewRegistry) this.first;
                View view4 = (View) this.second;
                // Every slot not marked as removed handles the view. The cleaner then always
                // handles it, even when there are no slots.
                for (ViewSlot viewSlot : (Collection<ViewSlot>) viewRegistry.slots.values()) {
                    if (!viewSlot.removed) {
                        viewSlot.handler.handle(view4);
                    }
                }
                viewRegistry.cleaner.handle(view4);
                return;
            }
            case 16: {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // The receiver listens for connectivity changes and is registered on the context
                // passed as second.
                ConnectivityReceiver receiver = new ConnectivityReceiver((ConnectivityMonitor) this.first, (byte) 8);
                ((Context) this.second).registerReceiver(receiver, intentFilter);
                return;
            }
            case 17:
                ((ServiceBinder) ((RequestHolder) ((ServiceWrapper) ((Holder) this.first).wrapper).request).binder).deliver((ResultCallback2) this.second);
                return;
            case 18: {
                ServiceDispatcher serviceDispatcher = (ServiceDispatcher) this.first;
                ResultCallback2 resultCallback = (ResultCallback2) this.second;
                serviceDispatcher.receiver.deliver(resultCallback);
                return;
            }
            case 19:
                ((ServiceController) ((Holder) this.first).wrapper).dispatcher.deliver((ResultCallback2) this.second);
                return;
            case 20: {
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.second;
                InputStream inputStream = (InputStream) this.first;
                // Try-with-resources closes both the input stream and the descriptor's output
                // stream, even when the copy fails. An IOException is swallowed.
                try (InputStream in = inputStream;
                     OutputStream stream = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor)) {
                    BlendModeNames.copy(in, stream, false);
                } catch (IOException e) {
                }
                return;
            }
            case 21:
                updateMonitorState();
                return;
            case 22: {
                PreloadRequest preloadRequest = (PreloadRequest) this.second;
                ResultCallback2 resultCallback2 = (ResultCallback2) this.first;
                RemoteAd remoteAd = preloadRequest.binder;
                // With no binder the request is dropped silently. Otherwise the parcel carries the
                // ad unit id and then the callback, and it is sent as transaction 3; a
                // RemoteException is only logged.
                if (remoteAd != null) {
                    try {
                        String str7 = preloadRequest.adUnitId;
                        Parcel parcel = remoteAd.obtainQueryParcel();
                        parcel.writeString(str7);
                        ParcelUtil.writeTo(parcel, resultCallback2);
                        remoteAd.transactVoidUnchecked(3, parcel);
                    } catch (RemoteException e) {
                        int level = LogUtil.LEVEL;
                        LogUtil.warn("Failed to call onAdFailedToPreload");
                    }
                }
                return;
            }
            case 23: {
                Context context = (Context) this.first;
                ((CompletionSource) this.second).complete(UserAgentHelper.getUserAgent(context, "GLAS"));
                return;
            }
            case 24: {
                TouchHandler touchHandler = (TouchHandler) this.first;
                MotionEvent motionEvent = (MotionEvent) this.second;
                try {
                    // The event is recycled in finally even when dispatch throws, so it must not
                    // be used after this job runs.
                    touchHandler.dispatchTouchEvent(motionEvent);
                } finally {
                    if (motionEvent != null) {
                        motionEvent.recycle();
                    }
                }
                return;
            }
            case 25: {
                IBinder iBinder = (IBinder) this.second;
                int version = LmdConstants.VERSION;
                OverlayService overlayService;
                if (iBinder == null) {
                    overlayService = null;
                } else {
                    // A local implementation is reused when the binder has one; otherwise the
                    // binder is wrapped in a proxy. A null binder leaves the service null.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.lmd.protocol.ILmdOverlayService");
                    overlayService = queryLocalInterface instanceof OverlayService ? (OverlayService) queryLocalInterface
                            : new LmdOverlayProxy(iBinder, "com.google.android.play.core.lmd.protocol.ILmdOverlayService",
                            (byte) 3);
                }
                DeathHost deathHost = (DeathHost) this.first;
                DeathBinder deathBinder = deathHost.binder;
                deathBinder.service = overlayService;
                ((BinderLogger) deathBinder.logger).debug("linkToDeath");
                try {
                    IInterface iInterface = (OverlayService) deathBinder.service;
                    // A failed linkToDeath is logged as a warning, and the queued calls below
                    // still run.
                    iInterface.asBinder().linkToDeath((ServiceDeathRecipient) deathBinder.recipient, 0);
                } catch (RemoteException e9) {
                    DeathBinder failedBinder = deathHost.binder;
                    Object[] args = new Object[0];
                    ((BinderLogger) failedBinder.logger).warn(e9, "linkToDeath failed", args);
                }
                DeathBinder linkedBinder = deathHost.binder;
                linkedBinder.linked = false;
                // Run the calls queued while the service was not yet connected.
                synchronized ((ArrayList) linkedBinder.listeners) {
                    ArrayList listeners = (ArrayList) linkedBinder.listeners;
                    // The size is captured before the loop, so only listeners present at entry are
                    // run. The list is then emptied while its lock is still held.
                    int size = listeners.size();
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((Runnable) listener).run();
                    }
                    ((ArrayList) linkedBinder.listeners).clear();
                }
                return;
            }
            case 26: {
                DeathBinder deathBinder = (DeathBinder) this.first;
                Runnable runnable = (Runnable) this.second;
                try {
                    // Only a RuntimeException is caught and logged through the binder's logger; an
                    // Error still propagates.
                    runnable.run();
                } catch (RuntimeException runtimeException) {
                    Object[] args = {runtimeException};
                    ((BinderLogger) deathBinder.logger).error("error caused by ", args);
                }
                return;
            }
            case 27:
                ((AbstractValueHolder) this.first).onResult((RequestResult) this.second);
                return;
            case 28:
                notifyTaskComplete();
                return;
            default: {
                TaskHolder taskHolder2 = (TaskHolder) this.second;
                // The listener is read and invoked under the holder's lock, and a null listener
                // means nothing is called. The task's exception must be non-null or the check
                // fails.
                synchronized (taskHolder2.lock) {
                    OnFailureListener listener = (OnFailureListener) taskHolder2.listener;
                    if (listener != null) {
                        Exception exception = ((Task) this.first).getException();
                        Checks.checkNotNull(exception);
                        listener.onFailure(exception);
                    }
                }
                return;
            }
        }
    }

    /**
     * Handles tag 28: under the holder's lock, passes the task in first to the completion
     * listener, if one is set.
     */
    private final void notifyTaskComplete() {
        TaskHolder taskHolder = (TaskHolder) this.second;
        synchronized (taskHolder.lock) {
            OnCompleteListener listener = (OnCompleteListener) taskHolder.listener;
            if (listener != null) {
                listener.onComplete((Task) this.first);
            }
        }
    }

    /**
     * Performs one-time monitor setup under MONITOR_LOCK, guarded by the started flag. Then, on
     * each call, it appends one event to the host's report batch under SETTINGS_LOCK.
     */
    private final void updateMonitorState() {
        AdInitializerHost adInitializerHost = (AdInitializerHost) this.first;
        AdStatusParams adStatusParams = (AdStatusParams) this.second;
        synchronized (AdInitializerHost.MONITOR_LOCK) {
            if (!adInitializerHost.started) {
                // The started flag is set before monitoring is checked, so if monitoring is off on
                // the first call, setup is never attempted again.
                adInitializerHost.started = true;
                if (AdInitializerHost.isMonitoringEnabled()) {
                    try {
                        // If reading the app id fails, the error is logged and appId keeps
                        // whatever value it had before.
                        adInitializerHost.appId = ContextUtils.getAppId(adInitializerHost.context);
                    } catch (RuntimeException | RemoteException e2) {
                        Clock.INSTANCE.errorReporter.logError("CuiMonitor.gettingAppIdFromManifest", e2);
                    }
                    adInitializerHost.appIdValue = AppIdResolver.resolve(adInitializerHost.context);
                    SettingsHolder settings = SettingsHolder.INSTANCE;
                    int interval = (Integer) settings.values.get(ConfigKeys.MONITOR_INTERVAL);
                    // The MONITOR_INTERVAL setting, in milliseconds, is both the initial delay and
                    // the period. For example, 60000 means a first run after one minute and then
                    // one each minute, with either a fixed delay or a fixed rate depending on
                    // MONITOR_FIXED_DELAY.
                    long delay = interval;
                    if ((Boolean) settings.values.get(ConfigKeys.MONITOR_FIXED_DELAY)) {
                        BackgroundExecutor.SCHEDULER.scheduleWithFixedDelay(adInitializerHost, delay, delay, TimeUnit.MILLISECONDS);
                    } else {
                        BackgroundExecutor.SCHEDULER.scheduleAtFixedRate(adInitializerHost, delay, delay, TimeUnit.MILLISECONDS);
                    }
                    if ((Boolean) settings.values.get(ConfigKeys.ADAPTER_LINK_INFO)) {
                        adInitializerHost.linkInfo.start();
                    }
                }
            }
        }
        // An event is recorded only when monitoring is on and params are given.
        if (AdInitializerHost.isMonitoringEnabled() && adStatusParams != null) {
            synchronized (AdInitializerHost.SETTINGS_LOCK) {
                MessageBuilder itemBuilder = adInitializerHost.builder;
                int itemCount = ((ReportBatch) itemBuilder.message).getItemCount();
                SettingsHolder settings = SettingsHolder.INSTANCE;
                // When the batch already holds MAX_ITEMS items, the event is dropped without
                // notice. For example, with a limit of 100 and 100 items stored, nothing is added.
                if (itemCount < ((Integer) settings.values.get(ConfigKeys.MAX_ITEMS)).intValue()) {
                    MessageBuilder eventBuilder = EventMessage.newBuilder();
                    int slot = adStatusParams.slot;
                    // Each setter on the builder's message is preceded by prepareWrite(); keep
                    // that pairing when adding a field.
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setIndex(slot);
                    boolean enabled = adStatusParams.enabled;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setFlag(enabled);
                    long timestamp = adStatusParams.timestamp;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setStamp(timestamp);
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).applyDefaults();
                    String packageName = adInitializerHost.request.packageName;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setPackageName(packageName);
                    String appId = adInitializerHost.appId;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setAppId(appId);
                    String osVersion = Build.VERSION.RELEASE;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setOsVersion(osVersion);
                    int sdkInt = Build.VERSION.SDK_INT;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setSdkInt(sdkInt);
                    byte mode = adStatusParams.mode;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setMode(mode);
                    int code = adStatusParams.code;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setCode(code);
                    long appIdValue = adInitializerHost.appIdValue;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setStartTime(appIdValue);
                    byte level = adStatusParams.level;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setLevel(level);
                    String adapterName = adStatusParams.adapterName;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setFirst(adapterName);
                    String adapterVariant = adStatusParams.adapterVariant;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setSecond(adapterVariant);
                    String adapterClass = adStatusParams.adapterClass;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setThird(adapterClass);
                    // The adapter info is the matching wrapper's version info as text, or an empty
                    // string when there is no wrapper or no version info.
                    AdapterWrapper adapterWrapper = adInitializerHost.wrappers.find(adStatusParams.adapterClass);
                    String adapterInfo;
                    AdapterVersionInfo adapterVersionInfo;
                    if (adapterWrapper != null && (adapterVersionInfo = adapterWrapper.versionInfo) != null) {
                        adapterInfo = adapterVersionInfo.toString();
                    } else {
                        adapterInfo = "";
                    }
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setAdapterInfo(adapterInfo);
                    String group = adStatusParams.group;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setGroup(group);
                    int count = adStatusParams.count;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setCount(count);
                    String tag = adStatusParams.tag;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setTag(tag);
                    String label = adStatusParams.label;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setLabel(label);
                    String subject = adStatusParams.subject;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setSubject(subject);
                    long duration = adStatusParams.duration;
                    eventBuilder.prepareWrite();
                    ((EventMessage) eventBuilder.message).setDuration(duration);
                    // The payload list is attached only when SEND_ADAPTER_LIST is on.
                    if ((Boolean) settings.values.get(ConfigKeys.SEND_ADAPTER_LIST)) {
                        List payload = adInitializerHost.payloads;
                        eventBuilder.prepareWrite();
                        ((EventMessage) eventBuilder.message).setPayload((AbstractCollection) payload);
                    }
                    if ((Boolean) settings.values.get(ConfigKeys.ADAPTER_LINK_INFO)) {
                        AdapterLinkInfo adapterLinkInfo = adInitializerHost.linkInfo;
                        LinkIdentity identity = adapterLinkInfo.identity;
                        String adapterName2 = adapterLinkInfo.name;
                        // The link identity and adapter name are each set only when present, and
                        // only when ADAPTER_LINK_INFO is on.
                        if (identity != null) {
                            eventBuilder.prepareWrite();
                            ((EventMessage) eventBuilder.message).setIdentity(identity);
                        }
                        if (adapterName2 != null) {
                            eventBuilder.prepareWrite();
                            ((EventMessage) eventBuilder.message).setAdapterName(adapterName2);
                        }
                    }
                    // The finished event is wrapped in a batch message and appended to the host's
                    // report batch, which the item count above measures.
                    MessageBuilder batchBuilder = BatchMessage.newBuilder();
                    batchBuilder.prepareWrite();
                    ((BatchMessage) batchBuilder.message).setEvent((EventMessage) eventBuilder.build());
                    itemBuilder.prepareWrite();
                    ((ReportBatch) itemBuilder.message).addItem((BatchMessage) batchBuilder.build());
                }
            }
        }
    }
}
