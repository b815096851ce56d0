// Stand-in for coil.request.Options as the recovered sources call it.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class DecodeOptions {
    public Context context;
    public TargetSize size = TargetSize.ORIGINAL;
    public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    public boolean allowRgb565;
    public ScaleMode scale = ScaleMode.FIT;
    public boolean clampScale = true;
}
