/*
 * Starts signal-gathering tasks on each storage source's own executor and returns their futures.
 * Each future is registered with eventLogger.track under a numeric id before it is returned.
 * collectBoth runs a task on a freshly provided storage config and one on the secondary source at
 * the same time, then joins both futures and reshapes the joint result with SignalResultTransform.
 * collectSecondary does the same with the secondary task alone.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class SignalCollector implements AdDataSource {
    public final ConfigProvider eventLogger;
    public final StorageConfig primarySource;
    public final SignalProvider2 sourceProvider;
    public final StorageConfig secondarySource;
    public final ExecutorService executor;

    public SignalCollector(StorageConfig storageConfig, StorageConfig storageConfig2, SignalProvider2 signalProvider, ExecutorService executorService, ConfigProvider configProvider) {
        this.primarySource = storageConfig;
        this.secondarySource = storageConfig2;
        this.sourceProvider = signalProvider;
        this.eventLogger = configProvider;
        this.executor = executorService;
    }

    @Override
    public final AdConfig2 getConfig() {
        // The default task runs on the shared executor given to the constructor, not on a storage
        // source's executor.
        AdConfig2 task = FutureUtils.submit(Callbacks.defaultTask, this.executor);
        this.eventLogger.track(20312, task);
        return task;
    }

    @Override
    public final FutureBase isEnabled() {
        // Returns an already completed future that is always true.
        return FutureUtils.immediate(Boolean.TRUE);
    }

    @Override
    public final AdConfig2 collectPrimary() {
        StorageConfig storageConfig = this.primarySource;
        // Primary and secondary collection submit the same SignalTask kind and differ only in
        // which StorageConfig and executor they use.
        AdConfig2 task = FutureUtils.submit(new SignalTask(storageConfig, (byte) 4), storageConfig.executor);
        this.eventLogger.track(20302, task);
        return task;
    }

    @Override
    public final ExecutionContext getFuture() {
        StorageConfig storageConfig = this.secondarySource;
        AdConfig2 task = FutureUtils.submit(new SignalTask(storageConfig, (byte) 4), storageConfig.executor);
        this.eventLogger.track(20304, task);
        return task;
    }

    @Override
    public final ExecutionContext collectBoth(SignalRequest request, byte[] primaryData, byte[] secondaryData) {
        // The first source comes from the provider on each call rather than from primarySource, so
        // it may differ between calls.
        StorageConfig storageConfig = (StorageConfig) this.sourceProvider.get();
        AdConfig2 first = FutureUtils.submit(new CallableTask(storageConfig, primaryData, (byte) 12), storageConfig.executor);
        this.eventLogger.track(20307, first);
        StorageConfig storageConfig2 = this.secondarySource;
        AdConfig2 second = FutureUtils.submit(new CallableTask(storageConfig2, secondaryData, (byte) 12), storageConfig2.executor);
        // The secondary CallableTask is tracked under the same id here and in collectSecondary.
        this.eventLogger.track(20305, second);
        ExecutionContext[] futures = new ExecutionContext[]{first, second};
        // The transform runs on SameThreadExecutor, so it executes on whichever thread completes
        // the joined future; byte 1 selects the two-input form.
        return FutureUtils.transformAsync(FutureCollector.from(new ValueList2(FixedList.copyOf(futures), true)), new SignalResultTransform(this, request, (byte) 1), SameThreadExecutor.INSTANCE);
    }

    @Override
    public final ExecutionContext collectSecondary(SignalRequest request, byte[] data) {
        StorageConfig storageConfig = this.secondarySource;
        AdConfig2 task = FutureUtils.submit(new CallableTask(storageConfig, data, (byte) 12), storageConfig.executor);
        this.eventLogger.track(20305, task);
        // Byte 0 selects the single-input form of the same transform.
        return FutureUtils.transformAsync(FutureCollector.from(task), new SignalResultTransform(this, request, (byte) 0), SameThreadExecutor.INSTANCE);
    }
}
