// Stand-in for Play services' GooglePlayServicesUtil update check as the recovered sources call it: it hands on to the served one.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class PackageChecks {
    /** Whether Play services are being installed or updated. */
    public static boolean isPending(Context context) {
        return GoogleApiAvailabilityLight.getInstance().isUninstalledAppPossiblyUpdating(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE);
    }
}
