/*
 * A Material corner size fixed in pixels, the same for every bounds rectangle.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

import com.google.android.material.shape.CornerSize;

public final class PixelCornerSize implements CornerSize {
    public final float size;

    public PixelCornerSize(float f) {
        this.size = f;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        return this.size;
    }

    /**
     * Compares sizes with ==, so a NaN size equals only the very same instance.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PixelCornerSize)) {
            return false;
        }
        return ((PixelCornerSize) obj).size == this.size;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    @Override
    public final String toString() {
        // For example, size 4 renders as 4.0px.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.size);
        stringBuilder.append("px");
        return stringBuilder.toString();
    }
}
