// Stand-in for androidx.compose.foundation.layout.SizeElement as the recovered sources call it.
package unnamed;

public final class SizeElement extends FoldableBase {
    /** Kotlin's default-argument constructor: mask bit 2 leaves the width, bit 8 the height unset; a spacer gets 8 dp. */
    public SizeElement(float width, float height, int defaultsMask) {
        this.widthDp = (defaultsMask & 2) != 0 ? 8f : width;
        this.heightDp = (defaultsMask & 8) != 0 ? 8f : height;
    }
}
