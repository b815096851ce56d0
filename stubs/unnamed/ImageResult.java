// Stand-in for coil.decode.DecodeResult as the recovered sources call it.
package unnamed;

import android.graphics.drawable.Drawable;

public class ImageResult {
    /**
     * Keeps neither argument, unlike DecodeResult, which holds both.
     */
    public ImageResult(Drawable drawable, boolean isSampled) {
    }
}
