/*
 * Caches the ExecutionContext from a delegate ContextSupplier for cacheDuration milliseconds and
 * hands it out through get. Flags read from FlagRegistry choose between two paths. The plain path
 * refetches once the value expires. The other path can schedule a periodic RefreshTask on a shared
 * executor, fills the first value under a lock, and may return the expired value while storing a
 * fresh one. Both paths and the scheduled task, which receives this instance, share the
 * TimedResult in cachedValue.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class CachedValueSupplier implements ContextSupplier {
    public final EventLogger eventLogger;
    public final ServiceConfig config;
    public final ClockHolder clock;
    public final ContextSupplier delegate;
    public final long cacheDuration;
    /**
     * Holds the latest TimedResult, or null until the first get stores one.
     */
    public final AtomicReference cachedValue = new AtomicReference();
    /**
     * Starts FALSE. getAndSet in get turns it TRUE so that only one caller schedules the refresh
     * task, and while it is TRUE the expiry check below is skipped.
     */
    public final AtomicReference refreshScheduled;

    public CachedValueSupplier(ContextSupplier delegate, long cacheDurationMs, ClockHolder clock, ServiceConfig config, EventLogger eventLogger) {
        this.clock = clock;
        this.delegate = delegate;
        this.cacheDuration = cacheDurationMs;
        this.config = config;
        this.eventLogger = eventLogger;
        this.refreshScheduled = new AtomicReference(Boolean.FALSE);
    }

    @Override
    public final ExecutionContext get() {
        Flag asyncFlag = Flags.asyncRefreshEnabled;
        FlagRegistry registry = FlagRegistry.instance;
        TimedResult timedResult;
        if (!((Boolean) registry.flags.get(asyncFlag)).booleanValue()) {
            AtomicReference atomicReference = this.cachedValue;
            timedResult = (TimedResult) atomicReference.get();
            if (timedResult != null) {
                TimeSource timeSource = (TimeSource) timedResult.clock;
                timeSource.getClass();
                // An expiry equal to the current elapsedRealtime still counts as valid: with
                // expiryTime 5000, a call at 5000 returns the cached value and a call at 5001
                // fetches anew.
                if (timedResult.expiryTime >= SystemClock.elapsedRealtime()) {
                    return timedResult.value;
                }
            }
            // When the value is missing or expired, the delegate runs on the caller's thread and
            // its result replaces the stored one.
            timedResult = new TimedResult(this.delegate.get(), this.cacheDuration, this.clock);
            atomicReference.set(timedResult);
        } else {
            Flag scheduleFlag = Flags.scheduledRefreshEnabled;
            // getAndSet is atomic, so concurrent callers can't both see FALSE and schedule the
            // task twice.
            if (((Boolean) registry.flags.get(scheduleFlag)).booleanValue() && !((Boolean) this.refreshScheduled.getAndSet(Boolean.TRUE)).booleanValue()) {
                ScheduledThreadPoolExecutor executor = AdExecutors.scheduledExecutor;
                // The first run waits cacheDuration milliseconds, and each later run starts
                // cacheDuration milliseconds after the previous one ends.
                executor.scheduleWithFixedDelay(new RefreshTask(this, (byte) 1), this.cacheDuration, this.cacheDuration, TimeUnit.MILLISECONDS);
            }
            // The lock makes concurrent first calls run the delegate once; later callers find the
            // stored value.
            synchronized (this) {
                AtomicReference atomicReference2 = this.cachedValue;
                timedResult = (TimedResult) atomicReference2.get();
                if (timedResult == null) {
                    ExecutionContext freshValue = this.delegate.get();
                    atomicReference2.set(new TimedResult(freshValue, this.cacheDuration, this.clock));
                    return freshValue;
                }
            }
            // Expiry is only checked here when no refresh task is scheduled; otherwise the cached
            // value is returned as it is.
            if (!((Boolean) this.refreshScheduled.get()).booleanValue()) {
                TimeSource timeSource2 = (TimeSource) timedResult.clock;
                timeSource2.getClass();
                if (timedResult.expiryTime < SystemClock.elapsedRealtime()) {
                    ExecutionContext executionContext = timedResult.value;
                    timedResult = new TimedResult(this.delegate.get(), this.cacheDuration, this.clock);
                    this.cachedValue.set(timedResult);
                    Flag staleFlag = Flags.returnStaleEnabled;
                    if (((Boolean) registry.flags.get(staleFlag)).booleanValue()) {
                        Flag loggingFlag = Flags.staleLoggingEnabled;
                        if (((Boolean) registry.flags.get(loggingFlag)).booleanValue()) {
                            LogEvent event = this.eventLogger.newEvent();
                            event.put("action", "scs");
                            // The event carries the delegate's version as its sid field.
                            event.put("sid", String.valueOf(this.delegate.getVersion()));
                            event.send();
                        }
                        // the expired value is served while the fresh one takes its place
                        return executionContext;
                    }
                }
            }
        }
        // Returns the cached value, or the freshly fetched one when stale serving is off.
        return timedResult.value;
    }

    @Override
    public final int getVersion() {
        return this.delegate.getVersion();
    }
}
