/*
 * A Callable that builds a NativeJavascriptExecutor from the eleven dependencies held here and
 * starts its engine asynchronously. call() reads the engine setting from the remote config flags
 * and submits a JsEngine, built from the context, script source, runtime info, config, timing,
 * session and event reporting, to the background pool. An EngineStep is then chained onto that
 * work on the supplied executor. The resulting future is stored on the executor object and passed
 * to logOutcome before the object is returned, so the caller may receive it while the engine is
 * still starting.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class JsEngineInitializer implements Callable {
    public final TypedConfig typedConfig;
    public final Context context;
    public final TimingTracker timingTracker;
    public final SessionStore sessionStore;
    public final EngineObserver engineObserver;
    public final EventReporter eventReporter;
    public final Executor executor;
    public final SignalCollector signalCollector;
    public final ScriptSource scriptSource;
    public final QueryInfoProvider queryInfoProvider;
    public final RuntimeInfo runtimeInfo;

    public JsEngineInitializer(Context context, Executor executor, ScriptSource scriptSource,
                               RuntimeInfo runtimeInfo, TypedConfig typedConfig, SignalCollector signalCollector,
                               QueryInfoProvider queryInfoProvider, EventReporter eventReporter, TimingTracker timingTracker,
                               SessionStore sessionStore, EngineObserver engineObserver) {
        super();
        this.context = context;
        this.executor = executor;
        this.scriptSource = scriptSource;
        this.runtimeInfo = runtimeInfo;
        this.typedConfig = typedConfig;
        this.signalCollector = signalCollector;
        this.queryInfoProvider = queryInfoProvider;
        this.eventReporter = eventReporter;
        this.timingTracker = timingTracker;
        this.sessionStore = sessionStore;
        this.engineObserver = engineObserver;
    }

    @Override
    public final Object call() {
        // The new executor object takes its dependencies from this initializer, and the engine
        // arguments below are read back from it.
        NativeJavascriptExecutor executorHolder = new NativeJavascriptExecutor(this);
        // Code that synchronizes on the same executor object waits until engineFuture has been
        // assigned and passed to logOutcome.
        synchronized (executorHolder) {
            ConfigFlag engineFlag = ConfigFlags.ENGINE_SETTING;
            String engineSetting = (String) RemoteConfig.INSTANCE.flags.get(engineFlag);
            ScriptSource engineScriptSource = executorHolder.scriptSource;
            TypedConfig engineTypedConfig = executorHolder.typedConfig;
            TimingTracker engineTimingTracker = executorHolder.timingTracker;
            Context engineContext = executorHolder.context;
            SessionStore engineSessionStore = executorHolder.sessionStore;
            RuntimeInfo engineRuntimeInfo = executorHolder.runtimeInfo;
            EventReporter engineEventReporter = executorHolder.eventReporter;

            // Engine construction runs on ExecutorPool.BACKGROUND, while the EngineStep transform
            // that follows it runs on the executor given to this initializer.
            executorHolder.engineFuture =
                    FutureUtils.transform(
                            FutureUtils.submit(
                                    new JsEngine(
                                            engineContext,
                                            engineScriptSource,
                                            engineRuntimeInfo,
                                            engineTypedConfig,
                                            engineTimingTracker,
                                            engineSessionStore,
                                            engineEventReporter,
                                            engineSetting),
                                    ExecutorPool.BACKGROUND),
                            new EngineStep(executorHolder, (byte) 2),
                            executorHolder.executor);
            // The outcome of engineFuture is logged under this label on ExecutorPool.LOGGING.
            ClockStyleRenderer.logOutcome(
                    executorHolder.engineFuture,
                    "NativeJavascriptExecutor.initializeEngine",
                    ExecutorPool.LOGGING);
        }
        // Returns without waiting for the engine; whether it is ready is known only through
        // engineFuture.
        return executorHolder;
    }
}
