/*
 * Builds objects on demand, with caseId choosing which recipe get runs and fixing what types
 * source and factory must hold. Each recipe casts the two inputs to the types it expects, pulls
 * dependencies from them (other providers, modules, shared executors or config flags) and wraps
 * the results in a new object. A caseId paired with inputs of the wrong type therefore fails with
 * ClassCastException when get is called. Several recipes chain through other DelegatingProvider
 * instances by calling their buildRequest. Case 11 is the one that stores its result in its source
 * module for reuse.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class DelegatingProvider implements ServiceProvider2 {
    /**
     * Selects the recipe in get; any value not listed there falls to the default branch.
     */
    public final byte caseId;
    public final Object source;
    public final ValueProvider factory;

    public DelegatingProvider(Object source, ValueProvider factory, byte caseId) {
        this.caseId = caseId;
        this.source = source;
        this.factory = factory;
    }

    /**
     * Shared by case 24 and, on other instances, by cases 26 and 27. It requires source to be a
     * ContextModule and factory a CachingProvider that yields a BackgroundExecutor, and returns a
     * new HandlerHolder tagged 10 around the context's signals and that executor.
     */
    public final HandlerHolder buildRequest() {
        Context context = ((ContextModule) source).contextProvider.provide();
        ContextSignals signals = new ContextSignals(context);
        BackgroundExecutor executor = (BackgroundExecutor) ((CachingProvider) factory).get();
        return new HandlerHolder(signals, executor, (byte) 10);
    }

    /**
     * Runs the recipe for caseId and builds a new object on each call, except where a branch
     * returns a cached or passed-through value.
     */
    @Override
    public final Object get() {
        switch (caseId) {
            case 0: {
                // Case 0: source wraps a fixed Context, and factory is a ProviderPair giving a
                // fixed clock plus a config read fresh from its provider.
                Context context = (Context) ((FixedInstance) source).instance;
                ProviderPair pair = (ProviderPair) factory;
                ClockHolder clock = (ClockHolder) pair.clockSource.instance;
                SignalConfig config = (SignalConfig) pair.configProvider.get();
                HandlerHolder handler = new HandlerHolder(clock, config, (byte) 1);
                return new ContextSignalProvider(context, handler);
            }
            case 26: {
                // Case 26: source must itself be a DelegatingProvider set up for buildRequest; its
                // handler is paired with a new timer from a TimerModule factory.
                HandlerHolder handler = ((DelegatingProvider) source).buildRequest();
                SignalTimer timer = ((TimerModule) factory).createTimer();
                return new TimedHandler(handler, timer);
            }
            case 25: {
                SignalSpec signal = ((SignalFactory) source).createSignal();
                SignalTimer timer = ((TimerModule) factory).createTimer();
                return new TimedSignal(signal, timer);
            }
            case 27: {
                // Case 27 repeats case 26 one level down. Factory is a DelegatingProvider whose
                // own source is another DelegatingProvider, and the timed handler built from them
                // is bound to the delegate from a CachingProvider source.
                DelegateHandler delegate = (DelegateHandler) ((CachingProvider) source).get();
                DelegatingProvider other = (DelegatingProvider) factory;
                HandlerHolder handler = ((DelegatingProvider) other.source).buildRequest();
                SignalTimer timer = ((TimerModule) other.factory).createTimer();
                TimedHandler timed = new TimedHandler(handler, timer);
                return new HandlerBinding(delegate, timed);
            }
            case 24: {
                return buildRequest();
            }
            case 23: {
                // Case 23 runs on the primary shared executor; the factory is handed over through
                // CachingProvider.lazy instead of being called here.
                BackgroundExecutor executor = AdExecutors.PRIMARY;
                Checks.checkNotNull(executor);
                ContextSignalSource signalSource = ((ContextModule) source).createSignalSource();
                LazyValue lazy = CachingProvider.lazy((ScopedProvider) factory);
                return new SignalTask(executor, signalSource, lazy, (byte) 25);
            }
            case 22: {
                // Case 22: the source's map and the factory's listener set, grouped, go to a
                // MappedTask on the primary executor.
                Map defaultMap = ((MapFactory) source).map;
                BackgroundExecutor executor = AdExecutors.PRIMARY;
                Checks.checkNotNull(executor);
                Set listeners = (Set) ((SetModule) factory).setProvider.get();
                ListenerGroup group = new ListenerGroup(listeners);
                return new MappedTask(defaultMap, executor, group);
            }
            case 21: {
                // Case 21 uses both shared executors: the secondary and primary go to the
                // collector, and a context task is also bound to the primary.
                BackgroundExecutor secondary = AdExecutors.SECONDARY;
                Checks.checkNotNull(secondary);
                BackgroundExecutor primary = AdExecutors.PRIMARY;
                Checks.checkNotNull(primary);
                Context context = (Context) ((ContextProviderModule) source).contextProvider.get();
                ContextTask task = new ContextTask(context, primary, (byte) 0);
                LazyValue lazy = CachingProvider.lazy((ScopedProvider) factory);
                return new CompositeCollector(secondary, primary, task, lazy, (byte) 9, false);
            }
            case 20: {
                // Case 20: the queue config from the factory is wrapped with tag 7 before it is
                // paired with the source's queue.
                TaskQueue queue = (TaskQueue) ((FixedInstance) source).instance;
                QueueConfig config = (QueueConfig) ((QueueModule) factory).queueSource.instance;
                QueueConfigWrapper wrapper = new QueueConfigWrapper(config, (byte) 7);
                return new QueuedTask(queue, wrapper);
            }
            case 19: {
                EventRouter router = (EventRouter) ((CachingProvider) source).get();
                Map map = ((MapProvider) factory).get();
                return new HandlerBinding(router, map);
            }
            case 18: {
                // Case 18: device info is derived from the context module's context, then paired
                // with a callback from the factory.
                Context context = ((ContextModule) this.source).contextProvider.provide();
                DeviceInfo info = DeviceInfo.from(context);
                InfoCallback callback = (InfoCallback) ((CachingProvider) this.factory).get();
                return new DeviceInfoTask(info, callback);
            }
            case 17: {
                ContentAdHolder holder = (ContentAdHolder) ((ContentAdHolderProvider) source).get();
                ContentAdImpl ad = ((ContentAdFactory) factory).create();
                // Case 17 builds a binder for the named interface descriptor and copies the ad's
                // view, the ad's controller and the holder into it, starting with both lifecycle
                // flags false.
                InstreamAdBinder part = new InstreamAdBinder("com.google.android.gms.ads.internal.instream.client.IInstreamAd");
                View adView;
                synchronized (ad) {
                    adView = ad.adView;
                }

                part.view = adView;
                part.controller = ad.getController();
                part.holder = holder;
                part.destroyed = false;
                part.started = false;
                // The new binder is attached only when the ad has a delegate; otherwise it is
                // returned unattached.
                if (ad.getDelegate() != null) {
                    ad.getDelegate().attach(part);
                }

                return part;
            }
            case 16: {
                BackgroundExecutor executor = AdExecutors.PRIMARY;
                Checks.checkNotNull(executor);
                NativeAdState state = ((NativeModule) this.source).createState();
                NativeAdListener listener = (NativeAdListener) ((CachingProvider) this.factory).get();
                return new SignalTask(executor, state, listener, (byte) 24);
            }
            case 15: {
                AdEventSink sink = (AdEventSink) ((ValueProvider) this.source).get();
                ClockHolder clock = (ClockHolder) ((CachingProvider) this.factory).get();
                BackgroundExecutor executor = AdExecutors.PRIMARY;
                Checks.checkNotNull(executor);
                return new AdEventReporter(sink, clock, executor);
            }
            case 14: {
                ContentAdImpl ad = ((ContentAdModule) this.source).adSource.create();
                ContentAdWrapper wrapper = new ContentAdWrapper(ad);
                Executor executor = (Executor) ((CachingProvider) this.factory).get();
                return new ExecutorBoundWrapper(wrapper, executor);
            }
            case 13: {
                AdRequestHandler handler = ((AdComponent) this.source).createRequestHandler();
                JSONObject json = (JSONObject) ((JsonModule) this.factory).holder.json;
                Checks.checkNotNull(json);
                return new JsonRequestHandler(handler, json);
            }
            case 12: {
                LoadingState state = (LoadingState) ((CachingProvider) this.source).get();
                AdConfiguration configuration = ((AdComponent) this.factory).component.getConfiguration();
                return new LoadingStateConfig(state, configuration);
            }
            case 11: {
                Set listeners = (Set) ((SetProvider) this.factory).get();
                ListenerModule module = (ListenerModule) this.source;
                // Case 11 caches the ListenerSet on the module. The first call builds it from the
                // factory's set, and later calls return that same object even though the set is
                // still fetched each time.
                ListenerSet cached = module.cachedListeners;
                if (cached == null) {
                    cached = new ListenerSet(listeners);
                    module.cachedListeners = cached;
                }

                return cached;
            }
            case 10: {
                ((Initializer) this.factory).ensureInitialized();
                Context context = (Context) ((AppModule) this.source).context;
                Checks.checkNotNull(context);
                return context;
            }
            case 9: {
                String name = (String) ((CachingProvider) this.factory).get();
                // Case 9 returns a non-null cachedValue from the module. Otherwise it returns a
                // new NamedValue made from the factory's string without storing it. The factory is
                // queried on every call either way.
                NamedValue cached = (NamedValue) ((AppModule) this.source).cachedValue;
                if (cached == null) {
                    cached = new NamedValue(name);
                }

                return cached;
            }
            case 8: {
                ProtoRecord record = (ProtoRecord) ((DispatcherModule) this.source).owner.record;
                Executor executor = (Executor) ((CachingProvider) this.factory).get();
                return new ChangeDispatcher(record, executor);
            }
            case 7: {
                // Case 7 builds both sources before choosing; the alternate is returned only when
                // the flag is true, and the default source otherwise.
                boolean useAlternate = (Boolean) AdSettings.INSTANCE.flags.get(ConfigFlags.USE_ALTERNATE_SOURCE);
                Object alternate = ((AlternateSourceModule) this.source).createSource();
                DefaultSource fallback = ((DefaultSourceModule) this.factory).createSource();
                return (true != useAlternate ? fallback : alternate);
            }
            case 6: {
                // Cases 6, 5, 4 and the default all wrap a source in a TimeoutFuture2 whose
                // timeout comes from an integer config flag widened to long. Only the source and
                // the flag differ between them.
                SignalSource signalSource = ((SignalSources) this.source).createSecondarySource();
                ScheduledExecutorService scheduler = (ScheduledExecutorService) ((CachingProvider) this.factory).get();
                ConfigFlag flag = ConfigFlags.ALT_SOURCE_TIMEOUT_MS;
                long timeout = ((Integer) AdSettings.INSTANCE.flags.get(flag)).intValue();
                return new TimeoutFuture2(signalSource, timeout, scheduler);
            }
            case 5: {
                AdRequestParams params = ((RequestModule) this.source).paramsSource.create();
                ParamsSignalSource signalSource = new ParamsSignalSource(params, (byte) 2);
                ScheduledExecutorService scheduler = (ScheduledExecutorService) ((CachingProvider) this.factory).get();
                ConfigFlag flag = ConfigFlags.CONFIG_TIMEOUT_MS;
                long timeout = ((Integer) AdSettings.INSTANCE.flags.get(flag)).intValue();
                return new TimeoutFuture2(signalSource, timeout, scheduler);
            }
            case 4: {
                SignalSource fu = ((SignalSources) this.source).createPrimarySource();
                ScheduledExecutorService exe = (ScheduledExecutorService) ((CachingProvider) factory).get();
                long interval = ((Integer) AdSettings.INSTANCE.flags.get(ConfigFlags.SOURCE_TIMEOUT_MS)).intValue();
                return new TimeoutFuture2(fu, interval, exe);
            }
            case 3: {
                Set listeners = (Set) ((SetProvider) this.factory).get();
                // Case 3 treats source as a ready CompositeCollector and returns what
                // withListeners gives for the factory's set.
                CompositeCollector collector = (CompositeCollector) this.source;
                return collector.withListeners(listeners);
            }
            case 2: {
                AdRequestHandler handler = ((AdComponent) this.source).createRequestHandler();
                ExecutionTracker tracker = ((TimerModule) this.factory).createTracker();
                return new TrackedRequestHandler(handler, tracker);
            }
            case 1: {
                Map map = ((MapProvider) this.source).get();
                Map key = ((MapProvider) this.factory).get();
                return new SyncEvent(map, key);
            }
            case 28: {
                BackgroundExecutor executor = AdExecutors.PRIMARY;
                Checks.checkNotNull(executor);
                // Case 28 pairs fresh params with an execution tracker on the primary executor.
                AdRequestParams params = ((ParamsModule) this.source).createParams();
                ExecutionTracker tracker = ((TimerModule) this.factory).createTracker();
                return new ParamsTask(executor, params, tracker);
            }
            default: {
                // Any caseId not listed above, including values past 28 or negative bytes, lands
                // here.
                HandlerModule module = (HandlerModule) this.source;
                BackgroundExecutor executor = AdExecutors.PRIMARY;
                Checks.checkNotNull(executor);
                AdRequestParams params = module.paramsSource.create();
                HandlerState state = (HandlerState) module.stateProvider.get();
                ParamsHandler handler = new ParamsHandler(executor, params, (byte) 0);
                ScheduledExecutorService scheduler = (ScheduledExecutorService) ((CachingProvider) this.factory).get();
                ConfigFlag flag = ConfigFlags.HANDLER_TIMEOUT_MS;
                long timeout = ((Integer) AdSettings.INSTANCE.flags.get(flag)).intValue();
                return new TimeoutFuture2(handler, timeout, scheduler);
            }
        }
    }
}
