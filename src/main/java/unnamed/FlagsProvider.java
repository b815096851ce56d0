/*
 * One factory method that wraps the signing-certificates flag in the PackageInfoFlags type.
 */
package unnamed;

import android.content.pm.PackageManager;

/** The package-info flags of AdManager2.isSignatureValid on API 33 and later. */
public final class FlagsProvider {
    private FlagsProvider() {
    }

    /**
     * PackageInfoFlags exists only from API 33, so callers must check the SDK level before
     * calling.
     */
    public static PackageManager.PackageInfoFlags signingCertificates() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES);
    }
}
