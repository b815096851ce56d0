// Stand-in for the Google Mobile Ads overlay launcher as the recovered sources call it.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayLauncher {
    /** No ad overlay is shown here. */
    public static void launch(Context context, AdOverlayInfoParcel info, boolean skipFlags, Object extras) {
    }
}
