/*
 * Collects request details for one AdStatusParams through chained setters, each of which locks the
 * instance and returns it. Device state (network type, orientation, load start time) is filled in
 * by initialize, either through reset or lazily in getResult, and getResult hands out the params
 * only once. withTag and withError store data only while the requestInfoFlag setting is true.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.List;

public final class RequestInfoBuilder implements ClientFactory {
    public final int format;
    public final Context context;
    public long loadStartMillis = 0L;
    /**
     * -1 means nothing has been marked yet; getResult then stamps the time itself.
     */
    public long lastMarkMillis = -1L;
    public boolean testMode = false;
    public byte qualityCode = 2;
    public byte orientation = 2;
    public int networkType = 0;
    public String primaryId = "";
    public String secondaryId = "";
    public String token = "";
    public String requestId = "";
    public int entryType = 2;
    public String errorSignature = "";
    public String errorHash = "";
    public String adTag = "";
    public boolean built = false;
    public boolean initialized = false;

    public RequestInfoBuilder(Context context, int format) {
        this.context = context;
        this.format = format;
    }

    @Override
    public final ClientFactory withTag(String tag) {
        synchronized (this) {
            // The setting is read on each call, so a tag given while it is off is dropped, not
            // deferred.
            if ((Boolean) SettingsHolder.instance.configStore.get(ConfigKeys.requestInfoFlag)) {
                this.adTag = tag;
            }
        }
        return this;
    }

    /**
     * Stamps lastMarkMillis with the current elapsed time; calling it again moves the mark.
     */
    @Override
    public final ClientFactory build() {
        markTimestamp();
        return this;
    }

    @Override
    public final boolean isEnabled() {
        return !TextUtils.isEmpty(this.token);
    }

    /**
     * One-shot: the first call marks the builder built and returns params built from it; every
     * later call returns null, even after reset.
     */
    @Override
    public final AdStatusParams getResult() {
        synchronized (this) {
            if (this.built) {
                return null;
            }
            this.built = true;
            if (!this.initialized) {
                initialize();
            }
            if (this.lastMarkMillis < 0) {
                markTimestamp();
            }
            return new AdStatusParams(this);
        }
    }

    @Override
    public final ClientFactory setEnabled(boolean enabled) {
        synchronized (this) {
            this.testMode = enabled;
        }
        return this;
    }

    @Override
    public final ClientFactory withName(String name) {
        synchronized (this) {
            this.requestId = name;
        }
        return this;
    }

    @Override
    public final ClientFactory withError(Throwable error) {
        synchronized (this) {
            if ((Boolean) SettingsHolder.instance.configStore.get(ConfigKeys.requestInfoFlag)) {
                // errorHash is the SHA-256 digest of the full stack trace text, or empty when
                // HashHelper returns null; errorSignature is the first line of that trace, cut at
                // the first newline.
                String errorMessage = ErrorReporter2.stackTraceOf(error);
                String hash = HashHelper.digest(errorMessage, "SHA-256");
                if (hash == null) {
                    hash = "";
                }
                this.errorHash = hash;
                String signaturePart = ErrorReporter2.stackTraceOf(error);
                TextSplitter splitter = TextSplitter.on(new SingleCharMatcher('\n'));
                signaturePart.getClass();
                this.errorSignature = (String) ((SplitIterator) ((SplitStrategy) splitter.strategy).iterator(splitter, signaturePart)).next();
            }
        }
        return this;
    }

    @Override
    public final ClientFactory withSource(ResultCallback2 callback) {
        synchronized (this) {
            IBinder binder = callback.binder;
            // With no binder nothing changes; each RemoteSource id replaces the stored one only
            // when it is non-empty, so earlier values survive empty ones.
            if (binder != null) {
                RemoteSource remoteSource = (RemoteSource) binder;
                String primary = remoteSource.primaryId;
                if (!TextUtils.isEmpty(primary)) {
                    this.primaryId = primary;
                }
                String secondary = remoteSource.secondaryId;
                if (!TextUtils.isEmpty(secondary)) {
                    this.secondaryId = secondary;
                }
            }
        }
        return this;
    }

    @Override
    public final ClientFactory withRequest(LaunchRequest request) {
        synchronized (this) {
            String requestPrimary = ((RequestHeader) request.header).primaryId;
            if (!TextUtils.isEmpty(requestPrimary)) {
                this.primaryId = requestPrimary;
            }
            List<RequestItem> requestList = (List<RequestItem>) request.items;
            // Only the first item with a non-empty secondary id is used; if no item has one, the
            // earlier secondaryId stays.
            for (RequestItem item : requestList) {
                String itemSecondary = item.secondaryId;
                if (!TextUtils.isEmpty(itemSecondary)) {
                    this.secondaryId = itemSecondary;
                    break;
                }
            }
            return this;
        }
    }

    @Override
    public final ClientFactory withCode(int code) {
        synchronized (this) {
            // The narrowing keeps only the low eight bits: 300 becomes 44, and 200 becomes -56.
            this.qualityCode = (byte) code;
        }
        return this;
    }

    @Override
    public final ClientFactory withMessage(String message) {
        synchronized (this) {
            this.token = message;
        }
        return this;
    }

    public final synchronized void initialize() {
        DeviceInfo deviceInfo = Clock.instance.deviceInfo;
        Context ctx = this.context;
        this.networkType = deviceInfo.getNetworkType(ctx);
        Resources res = ctx.getResources();
        // The value stays 2 when resources or configuration are missing; otherwise an orientation
        // of 2 (Configuration.ORIENTATION_LANDSCAPE) maps to 4, and any other value, portrait or
        // undefined, maps to 3.
        int orientation = 2;
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null) {
                orientation = config.orientation;
                orientation = orientation == 2 ? 4 : 3;
            }
        }
        this.orientation = (byte) orientation;
        // elapsedRealtime counts from boot and ignores wall-clock changes, so it can be compared
        // with lastMarkMillis.
        this.loadStartMillis = SystemClock.elapsedRealtime();
        this.initialized = true;
    }

    public final synchronized void markTimestamp() {
        Clock.instance.getClass();
        this.lastMarkMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public final ClientFactory reset() {
        initialize();
        return this;
    }

    @Override
    public final synchronized boolean isReady() {
        return this.initialized;
    }

    @Override
    public final ClientFactory withFlags(int flags) {
        synchronized (this) {
            this.entryType = flags;
        }
        return this;
    }
}
