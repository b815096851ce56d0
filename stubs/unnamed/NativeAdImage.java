// Stand-in for com.google.android.gms.ads.nativead.NativeAd.Image as the recovered sources call it.
package unnamed;

import android.graphics.drawable.Drawable;

public class NativeAdImage {
    public final Drawable drawable;

    public NativeAdImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
