/*
 * Mutable pair of x and y scale factors, defaulting to 1 and 1.
 */
package unnamed;

public final class ScaleFactor {
    public float scaleX;
    public float scaleY;

    public ScaleFactor(float f, float f2) {
        this.scaleX = f;
        this.scaleY = f2;
    }

    @Override
    public final String toString() {
        // The two values are joined with no separator, so 1.0 and 2.0 print as 1.02.0.
        return "" + this.scaleX + this.scaleY;
    }

    public ScaleFactor() {
        this(1.0f, 1.0f);
    }
}
