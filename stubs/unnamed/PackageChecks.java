// Stand-in for Play services' GooglePlayServicesUtil update check as the recovered sources call it.
package unnamed;

import android.content.Context;

public final class PackageChecks {
    /** Play services are not on this host, so nothing is updating. */
    public static boolean isPending(Context context) {
        return false;
    }
}
