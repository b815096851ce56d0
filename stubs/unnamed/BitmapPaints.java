// Stand-in for Coil's shared bitmap Paint as the recovered sources call it.
package unnamed;

import android.graphics.Paint;

public final class BitmapPaints {
    public static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
}
