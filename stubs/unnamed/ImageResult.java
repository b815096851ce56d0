// Stand-in for coil.decode.DecodeResult as the recovered sources call it.
package unnamed;

import android.graphics.drawable.Drawable;

public class ImageResult {
    public final Drawable drawable;
    public final boolean isSampled;

    public ImageResult(Drawable drawable, boolean isSampled) {
        this.drawable = drawable;
        this.isSampled = isSampled;
    }
}
