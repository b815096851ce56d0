/*
 * Signal source that collects device signals for three request kinds: query, view and click. Each
 * request fills a fresh builder from requestBuilderProvider with context, signals, config and
 * type, then returns the collector's asynchronous result. Touch events are recorded into a
 * TouchTracker from trackerProvider, which is locked for every read and write. clickSignals takes
 * a snapshot of that tracker and resets it, so each click reports only the touches since the
 * previous click.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class TouchEventTracker implements SignalSource {
    public final FeatureFlag clickHandler;
    public final SignalsFactory signalsFactory;
    public final InstanceProvider clickProvider;
    public final InstanceProvider viewProvider;
    public final InstanceProvider trackerProvider;
    public final BuilderProvider requestBuilderProvider;
    public final ExecutorService executorService;

    public TouchEventTracker(
            ExecutorService executorService,
            InstanceProvider clickProvider,
            InstanceProvider viewProvider,
            SignalsFactory signalsFactory,
            InstanceProvider trackerProvider,
            BuilderProvider requestBuilderProvider,
            FeatureFlag clickHandler) {
        super();
        this.executorService = executorService;
        this.clickProvider = clickProvider;
        this.viewProvider = viewProvider;
        this.signalsFactory = signalsFactory;
        this.trackerProvider = trackerProvider;
        this.requestBuilderProvider = requestBuilderProvider;
        this.clickHandler = clickHandler;
    }

    @Override
    public final ExecutionContext initialize() {
        // Runs the start-up work on the given executor and returns its pending result.
        return AsyncRunner.submit(new BackgroundTask(this, (byte) 5), executorService);
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final ExecutionContext querySignals(Context context) {
        SignalRequestBuilder requestBuilder = (SignalRequestBuilder) requestBuilderProvider.get();
        requestBuilder.context = context;
        requestBuilder.signals = signalsFactory.forQuery();
        BuilderHolder configBuilder = ConfigBuilder.newBuilder();
        // A null config builder fails with a NullPointerException before collection.
        if(configBuilder == null) {
            throw null;
        }
        requestBuilder.config = configBuilder;
        requestBuilder.type = DeviceLayout.QUERY;
        return ((SignalCollector) requestBuilder.build().collectorProvider.get()).collect();
    }

    @Override
    public final ExecutionContext viewSignals(Context context, View view, Activity activity) {
        SignalRequestBuilder requestBuilder = (SignalRequestBuilder) requestBuilderProvider.get();
        // Rejects a null context up front with a NullPointerException.
        if(context == null) {
            throw null;
        }
        requestBuilder.context = context;
        requestBuilder.view = view;
        requestBuilder.activity = activity;
        // clickData is filled only while the click handler flag is off, and left null while it is
        // on.
        requestBuilder.clickData = true != clickHandler.isEnabled() ? "" : null;
        requestBuilder.signals = signalsFactory.forView(context, view);
        BuilderHolder configBuilder = ConfigBuilder.newBuilder();
        if(configBuilder == null) {
            throw null;
        }
        requestBuilder.config = configBuilder;
        requestBuilder.type = DeviceLayout.VIEW;
        return ((SignalCollector) requestBuilder.build().collectorProvider.get()).collect();
    }

    @Override
    public final ExecutionContext clickSignals(Context context, String str, View view) {
        HashMap signal = signalsFactory.forClick();
        TouchTracker tracker = (TouchTracker) trackerProvider.get();
        // Snapshot and reset happen under the tracker's lock, so no touch recorded concurrently is
        // lost or counted twice.
        synchronized(tracker) {
            MotionEvent lastEvent = tracker.lastEvent;
            if (lastEvent != null) {
                signal.put("", lastEvent);
            }
            MotionEvent lastUpEvent = tracker.lastUpEvent;
            if (lastUpEvent != null) {
                // A copy is stored because the tracker's own up event is recycled a few lines
                // below.
                signal.put("", MotionEvent.obtain(lastUpEvent));
            }
            signal.put("", tracker.stats);
            signal.put("", tracker.recentEvents.toArray(new TouchSample[0]));
            // Stats and recent samples start empty for the next click.
            tracker.stats = new TouchStats();
            tracker.recentEvents.clear();
            if (tracker.lastUpEvent != null) {
                tracker.lastUpEvent.recycle();
                tracker.lastUpEvent = null;
            }
            tracker.lastEvent = null;
        }
        SignalRequestBuilder requestBuilder = (SignalRequestBuilder) requestBuilderProvider.get();
        context.getClass();
        requestBuilder.context = context;
        requestBuilder.view = view;
        requestBuilder.activity = null;
        requestBuilder.clickData = str;
        requestBuilder.signals = signal;
        requestBuilder.type = DeviceLayout.CLICK;
        BuilderHolder configBuilder = ConfigBuilder.newBuilder();
        if(configBuilder == null) {
            throw null;
        }
        requestBuilder.config = configBuilder;
        return ((SignalCollector) requestBuilder.build().collectorProvider.get()).collect();
    }

    @Override
    public final void recordTouch(MotionEvent event) {
        TouchTracker tracker = (TouchTracker) trackerProvider.get();
        // Holds the same lock as clickSignals. A null event clears the last event and records
        // nothing more.
        synchronized(tracker) {
            tracker.lastEvent = event;
            if (event == null) {
                return;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Up events are copied, since the caller may reuse the event it passed in.
                tracker.lastUpEvent = MotionEvent.obtain(event);
            }
            tracker.stats.add(event);
            // keep only the most recent events
            if (tracker.recentEvents.size() >= 6) {
                tracker.recentEvents.remove();
            }
            tracker.recentEvents.add(new TouchSample(event));
        }
    }

    @Override
    public final String getName() {
        return "";
    }
}
