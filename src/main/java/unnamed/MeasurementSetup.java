/*
 * Sets up measurement futures and reports their API status. initialize reads the AdServices
 * extension version, which is left at 0 below SDK 30. A manager wrapper is built only at version 5
 * or later, and the resulting futures are stored before their apiStatus future is returned.
 * Without futures the result is a failed future holding IllegalStateException, and any exception
 * during setup also becomes a failed future.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class MeasurementSetup {
    public final Context context;
    public MeasurementFutures measurementFutures;

    public MeasurementSetup(Context context) {
        this.context = context;
    }

    public final ExecutionContext initialize() {
        try {
            Context ctx = this.context;
            AdServicesVersions versions = AdServicesVersions.INSTANCE;
            int sdkExtensionVersion = 0;
            if (Build.VERSION.SDK_INT >= 30) {
                versions.version();
                sdkExtensionVersion = versions.version();
            }
            MeasurementManagerWrapper measurementManager = null;
            if (sdkExtensionVersion >= 5) {
                measurementManager = new MeasurementManagerWrapper(ctx);
            }
            if (measurementManager != null) {
                // Reassigned on every call, so a later call on an unsupported version clears it to
                // null.
                measurementFutures = new MeasurementFutures(measurementManager);
            } else {
                measurementFutures = null;
            }
            MeasurementFutures futures = this.measurementFutures;
            if (futures != null) {
                return futures.apiStatus();
            }
            return FutureUtils.failedFuture(new IllegalStateException("MeasurementManagerFutures is null"));
        } catch (Exception e) {
            return FutureUtils.failedFuture(e);
        }
    }
}
