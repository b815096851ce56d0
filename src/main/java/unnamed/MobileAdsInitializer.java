/*
 * Runs a one-time ads SDK start-up and keeps a table of adapter statuses keyed by name. initialize
 * checks a disabled flag, a minimum config version and the enabled field. If they pass, it starts
 * once under a lock, fetches settings and schedules a timeout, with listener tasks running on
 * sdkLoader. Otherwise it marks the SDK entry finished and completes initFuture with false.
 * fetchSettings returns settings already cached in the shared holder, or a future left to a
 * listener task on the current snapshot.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MobileAdsInitializer {

    public final Executor executor;
    public final Context context;

    public final WeakReference contextRef;
    public final ScheduledExecutorService timeoutExecutor;
    public final AdsExecutor sdkLoader;


    public final AdsSettingsProvider settingsProvider;
    public final long startTimeMillis;
    public final SignalsProvider signalsProvider;
    public final AdRequestConfig requestConfig;
    public boolean initStarted;
    public boolean initDone;
    public boolean settingsFetched;
    public final ResultFuture initFuture;
    public final AdsLogger logger;
    public final ConcurrentHashMap adapterStatuses;

    public boolean enabled;
    public final EventLogger eventLogger;

    /**
     * The start time comes from elapsedRealtime, which counts from boot and ignores wall-clock
     * changes. The table is seeded with the SDK's own entry as not ready.
     */
    public MobileAdsInitializer(Executor executor, Context context, WeakReference contextRef, AdsExecutor adsExecutor,
                                AdsSettingsProvider adsSettingsProvider, ScheduledExecutorService scheduledExecutorService,
                                SignalsProvider signals, AdRequestConfig config, AdsLogger adsLogger, EventLogger events) {
        this.initStarted = false;
        this.initDone = false;
        this.settingsFetched = false;
        this.initFuture = new ResultFuture();
        this.adapterStatuses = new ConcurrentHashMap();
        this.enabled = true;
        this.settingsProvider = adsSettingsProvider;
        this.context = context;
        this.contextRef = contextRef;
        this.sdkLoader = adsExecutor;
        this.timeoutExecutor = scheduledExecutorService;
        this.executor = executor;
        this.signalsProvider = signals;
        this.requestConfig = config;
        this.logger = adsLogger;
        this.eventLogger = events;
        this.startTimeMillis = SystemClock.elapsedRealtime();
        putAdapterStatus(0, "com.google.android.gms.ads.MobileAds", "", false);
    }

    public final void initialize() {
        if (!(Boolean) InitFlags.DISABLED.get()) {
            int version = this.requestConfig.version;
            FlagKey minVersionKey = AdsFlagKeys.MIN_INIT_VERSION;
            FlagRegistry registry = FlagRegistry.INSTANCE;
            // Both conditions must hold: the configured version must reach the flag's minimum,
            // unboxed from the registry, and enabled must be true.
            if (version >= ((Integer) registry.values.get(minVersionKey)).intValue() && this.enabled) {
                if (!this.initStarted) {
                    synchronized (this) {
                        // Checked again inside the lock so that threads racing past the first
                        // check still start only once.
                        if (!this.initStarted) {
                            this.signalsProvider.prepare();
                            this.logger.onInitStarted();
                            // Registered before initStarted is set; this task runs on sdkLoader
                            // when initFuture completes.
                            this.initFuture.addListener(new InitTimeoutTask(this, (byte) 0), this.sdkLoader);
                            this.initStarted = true;
                            ListenableResult settings = fetchSettings();
                            // The timeout task fires after the number of seconds held in the
                            // INIT_TIMEOUT_SECONDS flag, counted from this point.
                            this.timeoutExecutor.schedule(new InitTimeoutTask(this, (byte) 1),
                                    ((Long) registry.values.get(AdsFlagKeys.INIT_TIMEOUT_SECONDS)).longValue(), TimeUnit.SECONDS);
                            CodedWriter callback = new CodedWriter(this);
                            // When the settings result completes, a callback wrapping this
                            // initializer runs on sdkLoader.
                            settings.addListener(new ResultCallbackRunnable(settings, callback, (byte) 0), this.sdkLoader);
                            return;
                        }
                    }
                }
                // Already started: later calls return without effect.
                return;
            }
        }
        // Initialization skipped: report it as finished without success
        if (!this.initStarted) {
            // Flips the SDK entry to ready and completes initFuture with false, so listeners see a
            // finished but unsuccessful start.
            putAdapterStatus(0, "com.google.android.gms.ads.MobileAds", "", true);
            this.initFuture.set(Boolean.FALSE);
            this.initStarted = true;
            this.initDone = true;
        }
    }

    public final ArrayList getStatusList() {
        ArrayList statusesList = new ArrayList();
        ConcurrentHashMap map = this.adapterStatuses;
        // Iteration over a ConcurrentHashMap key set is weakly consistent, so entries added
        // meanwhile may or may not appear. Each entry is copied into a new AdapterStatus named by
        // its key.
        for (Iterator iterator = ((AbstractMap) map).keySet().iterator(); iterator.hasNext(); ) {
            String adapterName = (String) iterator.next();
            AdapterStatus keyedStatus = (AdapterStatus) map.get(adapterName);
            boolean ready = keyedStatus.ready;
            int statusCode = keyedStatus.statusCode;
            String description = keyedStatus.description;
            AdapterStatus status = new AdapterStatus(statusCode, adapterName, description, ready);
            statusesList.add(status);
        }
        return statusesList;
    }

    public final synchronized ListenableResult fetchSettings() {
        AdsServices services = AdsServices.INSTANCE;
        String settings = services.settingsHolder.current().getAppSettings().content;
        // TextUtils.isEmpty treats null as empty, so only non-empty cached content resolves at
        // once.
        if (!TextUtils.isEmpty(settings)) {
            return ResultFutures.immediate(settings);
        }
        ResultFuture future = new ResultFuture();
        SettingsSnapshot snapshot = services.settingsHolder.current();
        // The current snapshot is read again here and the task joins its listeners; completing the
        // returned future is left to that task.
        PendingSettingsTask task = new PendingSettingsTask(this, future, (byte) 10);
        snapshot.listeners.add(task);
        return future;
    }

    /**
     * The name is the map key, so a later call with the same name replaces the earlier status.
     */
    public final void putAdapterStatus(int i, String str, String str2, boolean z) {
        AdapterStatus status = new AdapterStatus(i, str, str2, z);
        adapterStatuses.put(str, status);
    }


}
