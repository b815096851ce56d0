/*
 * Collects signals asynchronously. getSignals may start a background task that fills a callback
 * holder, then transforms the collected future on the listening executor. The result is bounded by
 * a timeout read from client flags, and failures are mapped through a fallback. getSignalsVersion
 * reports a fixed 40.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SignalsProvider implements SignalsSource {
  public final ClientContext clientContext;
  public final Context context;
  public final ScheduledExecutorService scheduler;
  public final ListeningExecutor executor;
  public final boolean featureEnabled;
  public final boolean timeoutEnabled;

  public SignalsProvider(
      ClientContext clientContext,
      Context context,
      ScheduledExecutorService scheduler,
      ListeningExecutor executor,
      int version,
      boolean featureEnabled,
      boolean timeoutEnabled) {
    this.clientContext = clientContext;
    this.context = context;
    this.scheduler = scheduler;
    this.executor = executor;
    this.featureEnabled = featureEnabled;
    this.timeoutEnabled = timeoutEnabled;
  }

  @Override
  public ExecutionContext getSignals() {
    ContentAdAttribution cb = new ContentAdAttribution();
    Registry registry = FlagHolder.INSTANCE.registry;
    LibraryConfig libraryConfig = LibraryConfig.INSTANCE;
    Context context = this.context;
    int availability = libraryConfig.isAvailable(context, 12451000);
    // The background task is submitted only when the availability check returns 0 or 2; for any
    // other result nothing is submitted before collection.
    if (availability == 0 || availability == 2) {
      BackgroundExecutor.EXECUTOR
          .execute(new ListenableFuture3(this.clientContext, context, cb, (byte) 26));
    }
    // The holder is wrapped as a future, and the JsWebXhrJava transform with argument 1 runs on
    // this.executor once it completes.
    FutureCollector collected = FutureCollector.of(cb);
    JsWebXhrJava transform = new JsWebXhrJava(this, (byte) 1);
    ListeningExecutor executor = this.executor;
    ListenableFuture queryInfo = Futures.transformAsync(collected, transform, executor);
    ConfigKey timeoutKey = ConfigKeys.SIGNAL_TIMEOUT;
    // The flag value is used as a timeout in milliseconds and enforced on the scheduler. A timeout
    // or any other Throwable is handled by the JsWebXhrJava variant with argument 0 on the same
    // executor.
    return Futures.catching(
        (FutureCollector) Futures.withTimeout(
            queryInfo,
            (Long) ClientFlags.INSTANCE.store.get(timeoutKey),
            TimeUnit.MILLISECONDS,
            this.scheduler),
        Throwable.class,
        new JsWebXhrJava(this, (byte) 0),
        executor);
  }

  @Override
  public int getSignalsVersion() {
    return 40;
  }
}
