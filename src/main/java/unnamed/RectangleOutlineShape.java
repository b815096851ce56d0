/*
 * For any size, returns a RectOutline built from SurfaceCard.b(0L, size), ignoring layout
 * direction and density.
 */
package unnamed;

public final class RectangleOutlineShape implements po2 {
    @Override
    public final up a(long size, xa1 layoutDirection, ScreenDensity density) {
        return new RectOutline(SurfaceCard.b(0L, size));
    }

    @Override
    public final String toString() {
        return "RectangleShape";
    }
}
