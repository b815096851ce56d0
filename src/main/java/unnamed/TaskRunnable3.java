/*
 * Runs one of many small deferred tasks, chosen by the byte in kind, with its inputs held in two
 * untyped slots that each branch casts to the types it expects. The constructors only set kind,
 * primary and secondary. run() then branches on kind and either does the work inline or calls one
 * of the three private helpers (kinds 17, 21 and 23). Within this class only kind 9 rewrites
 * secondary, and kinds 9 and 12 may post this same instance again. toString() gives a custom
 * rendering only for kind 0, the future-result callback.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.internal.ads.zzbyy;
import com.google.android.gms.internal.ads.zzcif;
import com.google.android.gms.internal.ads.zzcjj;
import com.google.android.gms.internal.ads.zzcmu;
import com.google.android.gms.internal.consent_sdk.zzbx;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.garlevel.edgelighting.AmbientEditorActivity;
import com.garlevel.edgelighting.ClockStyle;

import unnamed.RenderContext.ValueHolder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable3 implements Runnable {

    /**
     * Selects the branch of run() and is fixed at construction. Values 0 to 28 each have a branch,
     * and any other value, negative bytes included, falls through to the overlay-session teardown
     * at the end of run().
     */
    public final byte kind;

    /**
     * First input of the task. Its type depends on kind, and each branch casts it without
     * checking, so a mismatched pairing fails with ClassCastException only when run() executes.
     */
    public final Object primary;

    /**
     * Second input. It is not final because kind 9 replaces it with each next task it pulls from
     * the dispatcher, so an instance that is posted again resumes with the task still to run.
     */
    public Object secondary;

    /**
     * Builds the kind 15 task that resolves a connection failure. The helper must be non-null
     * here, while failureInfo is stored without a check and is read only once run() finds the
     * helper started.
     */
    public TaskRunnable3(ResolutionHelper resolutionHelper, FailureInfo failureInfo) {
        this.kind = 15;
        Objects.requireNonNull(resolutionHelper);
        this.primary = resolutionHelper;
        this.secondary = failureInfo;
    }

    /**
     * Kind 17: primary holds the event payload, and secondary holds a holder whose own secondary
     * is a player holder. That player's analytics collector stamps an event time for the current
     * period of its queue, and the payload is sent under the numeric event id inside an
     * EventDispatch.
     */
    private final void scheduleRequest() {
        ListenerHolder listenerHolder = (ListenerHolder) this.secondary;
        final EventPayload eventPayload = (EventPayload) this.primary;
        // Only waits for any thread currently holding the payload's lock.
        synchronized (eventPayload) {
        }
        final String tag = LibraryInfo.tag;
        final PlayerHolder.AnalyticsCollector mediaAnalyticsCollector = ((PlayerHolder) listenerHolder.secondary).player.analyticsCollector;
        final Context3 eventTime = mediaAnalyticsCollector.getEventTime((MediaPeriodId) mediaAnalyticsCollector.mediaPeriodQueue.currentPeriodId);
        // The same event time instance is passed both as the first argument and inside the
        // EventDispatch, so the two always agree.
        mediaAnalyticsCollector.sendEvent(eventTime, 1020, new EventDispatch(eventTime, eventPayload, (byte) 24));
    }

    /**
     * Kind 21: primary is the fetch task with its limits and secondary is the view to scan. The
     * method returns without queuing when the view carries a marker tag equal to the task's
     * viewTag, or when the scan finds nothing worth keeping. Any exception is logged and reported
     * rather than thrown to the caller.
     */
    private final void fetchContentOnUiThread() {
        OneDk fetchTask = (OneDk) this.primary;
        View view = (View) this.secondary;
        try {
            // Each run builds a fresh signals object sized by the task's limits. measure() fills
            // it and finish() closes it before its counts and score are read.
            ContentSignals signals = new ContentSignals(fetchTask.maxTextLength, fetchTask.maxTextItems, fetchTask.maxImages, fetchTask.maxViewDepth, fetchTask.minTextLength, fetchTask.scoreThreshold, fetchTask.sampleSize, fetchTask.includeHidden);
            ContextHolder contextHolder = ServiceRegistry.instance.contextHolder;
            Context context;
            // The context is read under the holder's lock. When no source is registered it stays
            // null, the tag check below is skipped, and scanning goes on.
            synchronized (contextHolder.lock) {
                ContextSource contextSource = (ContextSource) contextHolder.current;
                context = contextSource != null ? contextSource.context : null;
            }
            if (context != null) {
                String viewTag = fetchTask.viewTag;
                if (!TextUtils.isEmpty(viewTag)) {
                    Resources resources = context.getResources();
                    ConfigKey viewTagKey = ConfigKeys.VIEW_TAG_KEY;
                    // The tag id is looked up by name at runtime: the name is the settings value
                    // under VIEW_TAG_KEY, resolved as an "id" resource of the app's package. For
                    // example, with viewTag "x", a view already tagged "x" under that id ends the
                    // run here.
                    String tag = (String) view.getTag(resources.getIdentifier((String) SettingsHolder.instance.values.get(viewTagKey), "id", context.getPackageName()));
                    if (tag != null && tag.equals(viewTag)) {
                        return;
                    }
                }
            }
            ItemBounds itemBounds = fetchTask.measure(view, signals);
            signals.finish();
            // Nothing is queued when both counts are zero. With at least one image the signals are
            // always added. Text-only results also need a non-zero score and must not already be
            // in the queue.
            if (itemBounds.textCount != 0 || itemBounds.imageCount != 0) {
                if (itemBounds.imageCount == 0) {
                    if (signals.score == 0) {
                        return;
                    }
                    SignalQueue signalQueue = fetchTask.signalQueue;
                    synchronized (signalQueue.lock) {
                        // contains() relies on how signals compare for equality, so an equal
                        // text-only result from an earlier scan keeps this one from being added
                        // twice.
                        if (signalQueue.items.contains(signals)) {
                            return;
                        }
                    }
                }
                fetchTask.signalQueue.add(signals);
            }
        } catch (Exception e) {
            int logLevel = LogUtil.level;
            LogUtil.error("Exception in fetchContentOnUIThread", e);
            ServiceRegistry.instance.exceptionReporter.report("ContentFetchTask.fetchContent", e);
        }
    }

    /**
     * Kind 23: primary is the script and secondary is the web view. The probe result is kept in
     * the static BlendModeUtils.evaluateSupported and shared by every instance, so once it is set
     * only the first run pays for the empty-function probe.
     */
    private final void runJavascript() {
        zzbx webView = (zzbx) this.secondary;
        String script = (String) this.primary;
        boolean evaluateSupported;
        // Probes once whether evaluateJavascript works; otherwise a javascript: URL is loaded.
        synchronized (BlendModeUtils.class) {
            Boolean supported = BlendModeUtils.evaluateSupported;
            if (supported == null) {
                try {
                    webView.evaluateJavascript("(function(){})()", null);
                    supported = Boolean.TRUE;
                    BlendModeUtils.evaluateSupported = supported;
                } catch (IllegalStateException unused) {
                    supported = Boolean.FALSE;
                    BlendModeUtils.evaluateSupported = supported;
                }
            }
            evaluateSupported = supported.booleanValue();
        }
        if (evaluateSupported) {
            webView.evaluateJavascript(script, null);
        } else {
            // The fallback prefixes the script with the javascript: scheme, so "a()" becomes
            // "javascript:a()".
            webView.loadUrl("javascript:".concat(script));
        }
    }

    @Override
    public final void run() {
        // The kind picks which task this instance was built for.
        byte b = this.kind;
        // Kind 0 is handled after this whole block. Every other kind ends inside it, either by
        // returning from its own branch or by throwing.
        if (b != 0) {
            if (b == 1) {
                ((RecreationCallbacks) this.secondary).currentToken = this.primary;
                return;
            }
            // Shared loop counter for kinds 4, 6 and 9. Only one branch runs per call, so each of
            // them starts it from zero.
            int i = 0;
            if (b == 2) {
                Object token = this.primary;
                Object target = this.secondary;
                try {
                    // Kind 2: primary is a token and secondary is the target passed to a stop
                    // method found by reflection. The three-argument variant, which carries a
                    // reason string, is used when it was found; otherwise the two-argument
                    // fallback is called.
                    Method method = RecreationMethods.stopWithBundle;
                    if (method != null) {
                        method.invoke(target, token, false, "AppCompat recreation");
                        return;
                    } else {
                        RecreationMethods.stopFallback.invoke(target, token, false);
                        return;
                    }
                } catch (RuntimeException e) {
                    if (e.getClass() == RuntimeException.class) {
                        if (e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                            throw e;
                        }
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            }
            if (b == 3) {
                // Kind 3: once the canvas has a size, lays out the ambient editor's draggable
                // preview views and then shows the canvas. Each lateinit view is re-read and
                // null-checked before use, and a missing one throws Kotlin's
                // uninitialized-property exception.
                AmbientEditorActivity editor = (AmbientEditorActivity) this.primary;
                int defaultFlag = AmbientEditorActivity.DEFAULT_FLAG;
                View canvas = editor.canvas;
                String str = "DEFAULT";
                if (canvas == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("canvas");
                    throw null;
                }
                float width = canvas.getWidth();
                View canvasForHeight = editor.canvas;
                if (canvasForHeight == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("canvas");
                    throw null;
                }
                float height = canvasForHeight.getHeight();
                // Before the canvas has been laid out, with either side zero or less, nothing is
                // measured: positions are snapshotted and the canvas is shown as it is.
                if (width <= 0.0f || height <= 0.0f) {
                    editor.snapshotPositions();
                    View canvasToShow = editor.canvas;
                    if (canvasToShow != null) {
                        canvasToShow.setAlpha(1.0f);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("canvas");
                        throw null;
                    }
                }
                float density = editor.getResources().getDisplayMetrics().density;
                // The message width is derived from the canvas width and set on the message view's
                // layout params before the other views are measured.
                int messageWidth = editor.computeMessageWidth(width);
                View messageView = editor.dragMessage;
                if (messageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dragMessage");
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams = messageView.getLayoutParams();
                layoutParams.width = messageWidth;
                View messageForParams = editor.dragMessage;
                if (messageForParams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dragMessage");
                    throw null;
                }
                messageForParams.setLayoutParams(layoutParams);
                editor.updateClockView();
                float canvasWidth = width;
                // One width spec built from the canvas width is shared by the date, weather and
                // icon measurements. The clock is measured with zero specs instead.
                int widthSpec = View.MeasureSpec.makeMeasureSpec((int) canvasWidth, Integer.MIN_VALUE);
                View clockView = editor.dragClock;
                if (clockView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dragClock");
                    throw null;
                }
                clockView.measure(0, 0);
                View dateView = editor.dragDate;
                if (dateView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dragDate");
                    throw null;
                }
                dateView.measure(widthSpec, 0);
                View weatherView = editor.dragWeather;
                if (weatherView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
                    throw null;
                }
                // Weather is measured while visible and then gets back its earlier visibility, so
                // measuring leaves what the user sees unchanged.
                int visibility = weatherView.getVisibility();
                View weatherToShow = editor.dragWeather;
                if (weatherToShow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
                    throw null;
                }
                weatherToShow.setVisibility(View.VISIBLE);
                View weatherToMeasure = editor.dragWeather;
                if (weatherToMeasure == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
                    throw null;
                }
                weatherToMeasure.measure(widthSpec, 0);
                View weatherToRestore = editor.dragWeather;
                if (weatherToRestore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
                    throw null;
                }
                weatherToRestore.setVisibility(visibility);
                View iconsView = editor.dragIcons;
                if (iconsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dragIcons");
                    throw null;
                }
                iconsView.measure(widthSpec, 0);
                View messageToMeasure = editor.dragMessage;
                if (messageToMeasure == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dragMessage");
                    throw null;
                }
                // The message view is measured with a spec made from messageWidth, the same width
                // set on its params above.
                messageToMeasure.measure(View.MeasureSpec.makeMeasureSpec(messageWidth, 1073741824), 0);
                SharedPreferences prefs = editor.getPrefs();
                // A null stored mode keeps the "DEFAULT" value already held in str.
                String layoutMode = prefs.getString("ambient_layout_mode", "DEFAULT");
                if (layoutMode != null) {
                    str = layoutMode;
                }
                // Custom placement is used only when the mode is "CUSTOM" and a clock x position
                // has been saved. Otherwise the preview falls back to layoutPreview.
                if (str.equals("CUSTOM") && editor.getPrefs().contains("pos_clock_x_pct")) {
                    // Vertical ratios are taken within the area between the top and bottom insets,
                    // floored at 1 so the divisions below never use a zero or negative height. For
                    // example, height 2000 with a top inset of 100 and a bottom inset of 150 gives
                    // an area of 1750.
                    float heightBelowTop = height - editor.topInset;
                    float bottomInset = editor.bottomInset;
                    float usableHeight = heightBelowTop - bottomInset;
                    float areaHeight = usableHeight < 1.0f ? 1.0f : usableHeight;
                    float topLimit = editor.getTopLimit();
                    SharedPreferences stylePrefs = editor.getPrefs();
                    ClockStyle clockStyle = ClockStyle.Companion.fromId(stylePrefs.getString("clock_style", ClockStyle.BOLD_STACK.getId()));
                    float topInset = editor.topInset;
                    // Analog clocks sit at least 14dp from the top with a 12dp gap to the date;
                    // other styles use 42dp and 4dp. Example with density 3 and a digital style:
                    // the minimum is 126px; with topLimit 200 and a top inset of 100, clockTop =
                    // max(100, 126) = 126, so clockRatio = 126 / 1750 = 0.072.
                    float minClockTop = (clockStyle.isAnalog() ? 14.0f : 42.0f) * density;
                    float clockTop = Math.max(topLimit - topInset, minClockTop);
                    float clockRatio = clockTop / areaHeight;
                    float clockGap = (clockStyle.isAnalog() ? 12.0f : 4.0f) * density;
                    View clockForHeight = editor.dragClock;
                    if (clockForHeight == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragClock");
                        throw null;
                    }
                    // Each view's default top stacks under the one before it. Continuing the
                    // example, a clock measured 300px tall gives dateTop = 126 + 300 + 12 = 438, a
                    // ratio of about 0.25.
                    float dateTop = clockTop + clockForHeight.getMeasuredHeight() + clockGap;
                    float dateRatio = dateTop / areaHeight;
                    boolean showWeather = editor.getPrefs().getBoolean("show_weather", false);
                    View dateForHeight = editor.dragDate;
                    if (dateForHeight == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragDate");
                        throw null;
                    }
                    // Weather sits 10dp under the date. With a 60px date, weatherTop = 30 + 60 +
                    // 438 = 528, a ratio of about 0.30.
                    float weatherTop = (density * 10.0f) + (dateForHeight.getMeasuredHeight() + dateTop);
                    float weatherRatio = weatherTop / areaHeight;
                    float iconsBase;
                    // Icons start 18dp below the weather when weather is shown, and below the date
                    // otherwise. Without weather, the example gives (54 + 498) / 1750, about
                    // 0.315.
                    if (showWeather) {
                        View weatherForHeight = editor.dragWeather;
                        if (weatherForHeight == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
                            throw null;
                        }
                        iconsBase = weatherTop + weatherForHeight.getMeasuredHeight();
                    } else {
                        View dateForIcons = editor.dragDate;
                        if (dateForIcons == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dragDate");
                            throw null;
                        }
                        iconsBase = dateTop + dateForIcons.getMeasuredHeight();
                    }
                    float iconsRatio = ((density * 18.0f) + iconsBase) / areaHeight;
                    View clockToPlace = editor.dragClock;
                    if (clockToPlace == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragClock");
                        throw null;
                    }
                    // Each call gets the shared geometry, the view, that view's three position
                    // preference keys and the ratio computed for it above.
                    AmbientEditorActivity.placeDragView(density, canvasWidth, topLimit, editor, height, areaHeight, clockToPlace, "pos_clock_center_x_pct", "pos_clock_x_pct", "pos_clock_y_pct", clockRatio);
                    TextView textView = editor.dragDate;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragDate");
                        throw null;
                    }
                    AmbientEditorActivity.placeDragView(density, canvasWidth, topLimit, editor, height, areaHeight, textView, "pos_date_center_x_pct", "pos_date_x_pct", "pos_date_y_pct", dateRatio);
                    View weatherToPlace = editor.dragWeather;
                    if (weatherToPlace == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
                        throw null;
                    }
                    AmbientEditorActivity.placeDragView(density, canvasWidth, topLimit, editor, height, areaHeight, weatherToPlace, "pos_weather_center_x_pct", "pos_weather_x_pct", "pos_weather_y_pct", weatherRatio);
                    View iconsToPlace = editor.dragIcons;
                    if (iconsToPlace == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragIcons");
                        throw null;
                    }
                    AmbientEditorActivity.placeDragView(density, canvasWidth, topLimit, editor, height, areaHeight, iconsToPlace, "pos_icons_center_x_pct", "pos_icons_x_pct", "pos_icons_y_pct", iconsRatio);
                    View messageToPlace = editor.dragMessage;
                    if (messageToPlace == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragMessage");
                        throw null;
                    }
                    // The message row has no computed ratio and uses a fixed 0.44.
                    AmbientEditorActivity.placeDragView(density, canvasWidth, topLimit, editor, height, areaHeight, messageToPlace, "pos_messages_center_x_pct", "pos_messages_x_pct", "pos_messages_y_pct", 0.44f);
                } else {
                    editor.layoutPreview(canvasWidth);
                }
                // Both paths end the same way: positions are snapshotted and the canvas is made
                // fully opaque.
                editor.snapshotPositions();
                View shownCanvas = editor.canvas;
                if (shownCanvas != null) {
                    shownCanvas.setAlpha(1.0f);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("canvas");
                    throw null;
                }
            }
            if (b == 4) {
                // Kind 4: secondary is the observer list and primary is the value source. The size
                // is read once, so observers appended during dispatch are not visited in this run.
                ArrayList observers = (ArrayList) this.secondary;
                int size = observers.size();
                while (i < size) {
                    Object item = observers.get(i);
                    i++;
                    ValueObserver observer = (ValueObserver) item;
                    // The value is re-read from the source for each observer, so a dispatch that
                    // changes it passes the new value on to later observers. lastValue is stored
                    // before dispatch() is called.
                    Object value = ((ValueSource) this.primary).currentValue;
                    observer.lastValue = value;
                    observer.dispatch(observer.key, value);
                }
                return;
            }
            if (b == 5) {
                ((StateOwner) this.primary).stateRegistry.restore((Bundle) this.secondary);
                return;
            }
            if (b != 6) {
                if (b == 7) {
                    View view = (View) this.secondary;
                    // Kind 7: applies the rectangle in primary to the view in secondary.
                    BoundsUtils.apply((Rect) this.primary, view);
                    return;
                }
                if (b == 8) {
                    WorkLogger workLog = WorkLogger.get();
                    int logId = WorkScheduler.LOG_ID;
                    // Kind 8: after a debug log line, the single spec in secondary is wrapped in a
                    // one-element array and handed to the scheduler's launcher.
                    WorkItemSpec[] specs = {(WorkItemSpec) this.secondary};
                    workLog.debug();
                    ((WorkScheduler) this.primary).launcher.schedule(specs);
                    return;
                }
                if (b == 9) {
                    // Kind 9: a worker loop for a bounded dispatcher. secondary is the task to
                    // run; each finished task is replaced by the next one the dispatcher hands
                    // out, and the loop ends when none is left.
                    try {
                        while (true) {
                            try {
                                ((Runnable) this.secondary).run();
                            } catch (Throwable th2) {
                                // A failing task is passed to the exception handler with an empty
                                // coroutine context, and the loop carries on with the next task.
                                TypefaceBase.handleException(EmptyCoroutineContext.INSTANCE, th2);
                            }
                            Runnable next = ((BoundedDispatcher) this.primary).nextTask();
                            if (next != null) {
                                this.secondary = next;
                                // i counts the tasks pulled after the first and is never reset.
                                // Once it reaches 16, the yield check below runs before every
                                // further task, not just every 16th.
                                i++;
                                // Hands the worker back to the dispatcher after a batch of tasks.
                                if (i >= 16) {
                                    BoundedDispatcher boundedDispatcher = (BoundedDispatcher) this.primary;
                                    // The instance posts itself again only when the underlying
                                    // dispatcher says dispatch is needed; otherwise it keeps
                                    // running tasks on this thread. secondary already holds the
                                    // next task, so the re-posted run starts with it.
                                    if (ModifierFactory.isDispatchNeeded(boundedDispatcher.dispatcher, boundedDispatcher)) {
                                        BoundedDispatcher redispatchTarget = (BoundedDispatcher) this.primary;
                                        ModifierFactory.dispatch(redispatchTarget.dispatcher, redispatchTarget, this);
                                        return;
                                    }
                                }
                            } else {
                                return;
                            }
                        }
                    } catch (Throwable th3) {
                        BoundedDispatcher failedDispatcher = (BoundedDispatcher) this.primary;
                        synchronized (failedDispatcher.allocationLock) {
                            BoundedDispatcher.runningWorkers.decrementAndGet(failedDispatcher);
                            throw th3;
                        }
                    }
                }
                if (b == 10) {
                    ((ResumableTask) this.primary).resumeOn((ExecutorDispatcher) this.secondary);
                    return;
                }
                if (b == 11) {
                    // Kind 11: runs primary and releases the counter in secondary in a finally
                    // block, so the release happens whether the task returns or throws.
                    TaskCounter taskCounter = (TaskCounter) this.secondary;
                    try {
                        ((Runnable) this.primary).run();
                        return;
                    } finally {
                        taskCounter.release();
                    }
                }
                if (b == 12) {
                    // Kind 12: keeps the swipe drag settling by posting this instance again on the
                    // view's next animation frame while keepSettling() returns true. It stops when
                    // settling ends or the behavior has no drag helper.
                    DragHelper dragHelper = DragHelper.of((SwipeDismissBehavior) this.primary);
                    if (dragHelper != null && dragHelper.keepSettling()) {
                        ((View) this.secondary).postOnAnimation(this);
                        return;
                    }
                    return;
                }
                if (b == 13) {
                    // Kind 13: primary is the foreground task and secondary is the result holding
                    // its ForegroundDetails. Every failure, including the missing-details check
                    // below, completes the task's own future exceptionally instead of being
                    // thrown.
                    ForegroundTask foregroundTask = (ForegroundTask) this.primary;
                    SettableResult result = foregroundTask.future;
                    Context context = foregroundTask.context;
                    WorkItemSpec workSpec = foregroundTask.workSpec;
                    ListenableWorker listenableWorker = foregroundTask.worker;
                    try {
                        ForegroundDetails details = (ForegroundDetails) ((SettableResult) this.secondary).get();
                        // A worker marked important must supply details. Null becomes an
                        // IllegalStateException naming the worker, which is caught below.
                        if (details == null) {
                            throw new IllegalStateException("Worker was marked important (" + workSpec.workerName + ") but did not provide ForegroundInfo");
                        }
                        WorkLogger workLog = WorkLogger.get();
                        int logId = ForegroundTask.LOG_ID;
                        String workerName = workSpec.workerName;
                        workLog.debug();
                        // The worker is marked as running in the foreground before the update is
                        // queued on the updater's executor. The task's future is then set to
                        // follow updateResult, which the queued adapter task receives.
                        ForegroundTask.markRunInForeground(listenableWorker);
                        ForegroundUpdater updater = foregroundTask.updater;
                        SettableResult updateResult = new SettableResult();
                        updater.taskExecutor.execute(new AdapterTask(updater, updateResult, listenableWorker.getId(), details, context, (byte) 0));
                        result.setFuture(updateResult);
                        return;
                    } catch (Throwable th4) {
                        result.setException(th4);
                        return;
                    }
                }
                if (b == 14) {
                    // Kind 14: passes the held entry's key to the consumer; an empty holder does
                    // nothing.
                    KeyHolder keyHolder = (KeyHolder) this.secondary;
                    KeyConsumer keyConsumer = (KeyConsumer) this.primary;
                    KeyEntry keyEntry = keyHolder.value;
                    if (keyEntry != null) {
                        keyConsumer.accept(keyEntry.key);
                        return;
                    }
                    return;
                }
                if (b != 15) {
                    if (b != 16) {
                        if (b == 17) {
                            scheduleRequest();
                            return;
                        }
                        if (b == 18) {
                            // Kind 18: when the launcher reports the request as not handled, the
                            // request is handled now on this thread. When it is already handled, a
                            // RequestTask for it is queued on the serial executor instead.
                            LaunchRequest launchRequest = (LaunchRequest) this.secondary;
                            SerialExecutor executor = (SerialExecutor) this.primary;
                            ServiceRegistry registry = ServiceRegistry.instance;
                            AppLauncher appLauncher = registry.appLauncher;
                            Context context = launchRequest.context;
                            if (!appLauncher.isHandled(context, launchRequest.source, launchRequest.params)) {
                                registry.appLauncher.handle(context, launchRequest.source, launchRequest.params);
                            } else {
                                executor.execute(new RequestTask(launchRequest, (byte) 4));
                            }
                            return;
                        }
                        if (b == 19) {
                            try {
                                ((EventQueueOwner) this.primary).queue.put((QueuedEvent) this.secondary);
                                return;
                            } catch (InterruptedException unused) {
                                Thread.currentThread().interrupt();
                                return;
                            }
                        }
                        if (b == 20) {
                            ((WebViewHolder) ((ScriptTarget) this.secondary).holder).webView.evaluateJavascript((String) this.primary, null);
                            return;
                        }
                        if (b == 21) {
                            fetchContentOnUiThread();
                            return;
                        }
                        if (b == 22) {
                            // Kind 22: cancellation is copied one way only, from primary to
                            // secondary, with interruption allowed. An uncancelled primary leaves
                            // secondary alone.
                            if (((ListenableFuture) this.primary).isCancelled()) {
                                ((ListenableFuture) this.secondary).cancel(true);
                                return;
                            }
                            return;
                        }
                        if (b == 23) {
                            runJavascript();
                            return;
                        }
                        if (b == 24) {
                            OverlayLauncher overlayLauncher = ServiceRegistry.instance.overlayLauncher;
                            // Kind 24: launches the overlay described by the parcel in secondary,
                            // passing true and null as the last two arguments.
                            OverlayLauncher.launch(((zzbyy) this.primary).a, (AdOverlayInfoParcel) this.secondary, true, null);
                            return;
                        }
                        if (b == 25) {
                            ((MessageSink) this.secondary).send((String) this.primary, null);
                            return;
                        }
                        if (b == 26) {
                            // Kind 26: fetches advertising id info for the context in secondary
                            // and completes the result future with it. Service, I/O and
                            // illegal-state failures complete the future exceptionally and are
                            // logged; any other exception propagates out of run().
                            ResultFuture resultFuture = (ResultFuture) this.primary;
                            try {
                                resultFuture.setResultValue(AdIdClient.getInfo((Context) this.secondary));
                                return;
                            } catch (ServiceException | IOException | IllegalStateException e2) {
                                resultFuture.setException(e2);
                                LogUtil.error("Exception while getting advertising Id info", e2);
                                return;
                            }
                        }
                        if (b == 27) {
                            // Kind 27: the audio manager is stored in a static field before the
                            // signal opens, so the field is already set by the time the signal is
                            // opened.
                            ThemeShapes.audioManager = (AudioManager) ((Context) this.secondary).getSystemService("audio");
                            ((ReadySignal) this.primary).open();
                            return;
                        }
                        if (b == 28) {
                            // Kind 28: when a listener is attached, forwards the message to the
                            // player's listener as an error event with key/value arguments.
                            zzcjj player = (zzcjj) this.secondary;
                            String message = (String) this.primary;
                            zzcif listener = player.o;
                            if (listener != null) {
                                listener.c("error", "what", "ExoPlayerAdapter error", "extra", message);
                                return;
                            }
                            return;
                        }
                        // Any kind not matched above, 29 and up or negative, tears down an overlay
                        // session. The callback is built first but is used only if both the
                        // registry and the record are present.
                        OverlayCallback cu = new OverlayCallback((zzcmu) this.secondary, (byte) 28);
                        OverlaySession overlaySession = (OverlaySession) this.primary;
                        // Under the session lock, the teardown action is posted to the main
                        // thread, then the registry is cleared and the record is unbound. With the
                        // registry now null, a later run finds nothing to do.
                        synchronized (overlaySession) {
                            ViewRegistry viewRegistry = overlaySession.registry;
                            if (viewRegistry != null) {
                                ProtoRecord protoRecord = overlaySession.record;
                                if (protoRecord != null) {
                                    MainThreadRunner mainThreadRunner = ServiceRegistry.instance.mainThreadRunner;
                                    MainThreadRunner.post(new ActionRunnable(viewRegistry, cu, (byte) 13));
                                    overlaySession.registry = null;
                                    protoRecord.bind(null);
                                }
                            }
                        }
                        return;
                    }
                    // Kind 16: primary is a one-element request array. A non-null request is
                    // wrapped and pushed to the head of the holder's deque under the deque's own
                    // lock, ahead of anything already queued; a null slot does nothing.
                    PendingWorkHolder workHolder = (PendingWorkHolder) this.secondary;
                    PendingRequest pendingRequest = ((PendingRequest[]) this.primary)[0];
                    if (pendingRequest != null) {
                        TaskDeque taskDeque = workHolder.queue;
                        WrappedFuture wrappedFuture = FutureSupport.wrap(pendingRequest);
                        synchronized (taskDeque) {
                            taskDeque.items.addFirst(wrappedFuture);
                        }
                        return;
                    }
                    return;
                }
                // Kind 15: resolves a connection failure only while the helper is started;
                // otherwise nothing happens. The branches below are tried in order: a resolution
                // intent carried by the failure, then a dialog from the availability checker, then
                // the updating wait for code 18, and finally a plain failure report.
                ResolutionHelper resolutionHelper = (ResolutionHelper) this.primary;
                if (resolutionHelper.started) {
                    FailureInfo failureInfo = (FailureInfo) this.secondary;
                    ConnectionStatus status = failureInfo.result;
                    // With a non-zero code and a pending intent, GoogleApiActivity is started for
                    // a result. The intent carries the pending intent, the failing client id and
                    // notify_manager set to false.
                    if (status.errorCode != 0 && status.resolution != null) {
                        ActivityHost host = resolutionHelper.fragment;
                        Activity hostActivity = resolutionHelper.getActivity();
                        PendingIntent pendingIntent = status.resolution;
                        Guards.requireNonNull(pendingIntent);
                        int clientId = failureInfo.clientId;
                        Intent intent = new Intent(hostActivity, GoogleApiActivity.class);
                        intent.putExtra("pending_intent", pendingIntent);
                        intent.putExtra("failing_client_id", clientId);
                        intent.putExtra("notify_manager", false);
                        host.startActivityForResult(intent, 1);
                        return;
                    }
                    Activity currentActivity = resolutionHelper.getActivity();
                    int errorCode = status.errorCode;
                    AvailabilityChecker availability = resolutionHelper.availability;
                    // When the checker can build a resolution intent for the code, it shows its
                    // error dialog, passing the helper along.
                    if (availability.getErrorResolutionIntent(currentActivity, null, errorCode) != null) {
                        availability.showErrorDialog(resolutionHelper.getActivity(), resolutionHelper.fragment, status.errorCode, resolutionHelper);
                        return;
                    }
                    if (status.errorCode == 18) {
                        Activity activity = resolutionHelper.getActivity();
                        // Code 18 shows a dialog with an indeterminate large progress bar and the
                        // message for that code, under the tag GooglePlayServicesUpdatingDialog.
                        final ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
                        progressBar.setIndeterminate(true);
                        progressBar.setVisibility(View.VISIBLE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setView(progressBar);
                        builder.setMessage(ErrorMessages.getMessage(activity, 18));
                        builder.setPositiveButton("", (DialogInterface.OnClickListener) null);
                        final AlertDialog updatingDialog = builder.create();
                        AvailabilityChecker.showDialog(activity, updatingDialog, "GooglePlayServicesUpdatingDialog", resolutionHelper);
                        Context applicationContext = resolutionHelper.getActivity().getApplicationContext();
                        // The callback task holds this runnable and the dialog and is driven by a
                        // receiver for package-added broadcasts on the application context. The
                        // context is stored on the receiver so it can be unregistered later.
                        CallbackTask callbackTask = new CallbackTask(this, updatingDialog, (byte) 22, false);
                        IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                        intentFilter.addDataScheme("package");
                        PackageAddedReceiver receiver = new PackageAddedReceiver(callbackTask);
                        ContextCompat.registerReceiver(applicationContext, receiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
                        receiver.context = applicationContext;
                        // While the check still reports pending, the dialog and receiver stay in
                        // place and the method returns. Otherwise the wait ends at once: the
                        // pending failure is cleared, the handler gets message 3, the dialog is
                        // dismissed if showing and the receiver is unregistered.
                        if (PackageChecks.isPending(applicationContext)) {
                            return;
                        }
                        ResolutionHelper currentHelper = (ResolutionHelper) this.primary;
                        currentHelper.pendingFailure.set(null);
                        Handler handler = currentHelper.apiManager.handler;
                        handler.sendMessage(handler.obtainMessage(3));
                        if (updatingDialog.isShowing()) {
                            updatingDialog.dismiss();
                        }
                        // Unregistering under the receiver's lock and then nulling its context
                        // means any later pass through this check finds null and does not
                        // unregister again.
                        synchronized (receiver) {
                            Context registeredContext = receiver.context;
                            if (registeredContext != null) {
                                registeredContext.unregisterReceiver(receiver);
                            }
                            receiver.context = null;
                        }
                        return;
                    }
                    // Any other code clears the pending failure and reports it with the failing
                    // client id.
                    resolutionHelper.pendingFailure.set(null);
                    resolutionHelper.apiManager.reportFailure(status, failureInfo.clientId);
                    return;
                }
                return;
            }
            // Kind 6: starts the change animations for a batch of item changes, then empties the
            // batch and removes it from the animator's list of batches.
            ItemChangeAnimator itemChangeAnimator = (ItemChangeAnimator) this.primary;
            ArrayList changes = (ArrayList) this.secondary;
            int changeCount = changes.size();
            while (i < changeCount) {
                Object item = changes.get(i);
                i++;
                ItemChange change = (ItemChange) item;
                ArrayList changesAnimating = itemChangeAnimator.changesAnimating;
                long duration = itemChangeAnimator.changeDuration;
                RecyclerView.ViewHolder oldHolder = change.oldHolder;
                View oldView = oldHolder == null ? null : oldHolder.itemView;
                RecyclerView.ViewHolder newHolder = change.newHolder;
                final View newView = newHolder != null ? newHolder.itemView : null;
                if (oldView != null) {
                    // The old view slides by the change's offset while fading out; for example,
                    // fromX 10 and toX 50 give translationX 40. Its holder joins changesAnimating
                    // before start() is called.
                    ViewPropertyAnimator oldAnimator = oldView.animate().setDuration(duration);
                    changesAnimating.add(change.oldHolder);
                    oldAnimator.translationX(change.toX - change.fromX);
                    oldAnimator.translationY(change.toY - change.fromY);
                    oldAnimator.alpha(0.0f).setListener(new ChangeAnimationListener(itemChangeAnimator, change, oldAnimator, oldView, (byte) 0)).start();
                }
                if (newView != null) {
                    final ViewPropertyAnimator newAnimator = newView.animate();
                    // The new view animates back to zero translation and full alpha over the same
                    // duration, and its holder is tracked in changesAnimating as well.
                    changesAnimating.add(change.newHolder);
                    newAnimator.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new ChangeAnimationListener(itemChangeAnimator, change, newAnimator, newView, (byte) 1)).start();
                }
            }
            // The batch is emptied and then removed from changesList, so the animator stops
            // tracking it.
            changes.clear();
            itemChangeAnimator.changesList.remove(changes);
            return;
        }
        // Kind 0: delivers the outcome of the future in secondary to the listener in primary. When
        // the future is a FailureSource with a non-null failure, that failure is reported without
        // calling getDone(). Otherwise the value is read, and an ExecutionException is unwrapped
        // to its cause.
        ImpressionListener impressionListener = (ImpressionListener) this.primary;
        ListenableFuture future = (ListenableFuture) this.secondary;
        if (future instanceof FailureSource) {
            Throwable failure = ((FailureSource) future).getFailure();
            if (failure != null) {
                impressionListener.onFailure(failure);
                return;
            }
        }
        Object value;
        try {
            value = FutureSupport.getDone(future);
        } catch (ExecutionException e3) {
            impressionListener.onFailure(e3.getCause());
            return;
        } catch (Throwable th5) {
            impressionListener.onFailure(th5);
            return;
        }
        // onSuccess is called outside the try, so an exception it throws reaches the caller
        // instead of being turned into onFailure.
        impressionListener.onSuccess(value);
    }

    @Override
    public final String toString() {
        // Only kind 0 gets a custom rendering: the simple class name with the listener appended as
        // one value entry. Every other kind uses Object.toString().
        if (this.kind != 0) {
            return super.toString();
        }
        RenderContext renderContext = new RenderContext(TaskRunnable3.class.getSimpleName());
        ImpressionListener impressionListener = (ImpressionListener) this.primary;
        ValueHolder valueHolder = new ValueHolder((byte) 21, false);
        ((ValueHolder) renderContext.tail).next = valueHolder;
        renderContext.tail = valueHolder;
        valueHolder.value = impressionListener;
        return renderContext.toString();
    }

    /**
     * The first argument goes to secondary and the second to primary, the reverse of the
     * four-argument form that ends in a boolean.
     */
    public TaskRunnable3(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * secondary comes from the second argument and primary from the third.
     */
    public TaskRunnable3(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.secondary = obj2;
        this.primary = obj3;
    }

    /**
     * Builds the kind 12 settling task from the behavior and the view it posts itself on.
     */
    public TaskRunnable3(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.kind = (byte) 12;
        this.primary = swipeDismissBehavior;
        this.secondary = view;
    }

    /**
     * primary takes the first argument and secondary the second.
     */
    public TaskRunnable3(Object obj, Object obj2, byte b, boolean z) {
        this.kind = b;
        this.primary = obj;
        this.secondary = obj2;
    }
}
