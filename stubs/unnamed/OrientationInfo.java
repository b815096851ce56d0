// Stand-in for Coil's ExifData (rotation and flip) as the recovered sources call it.
package unnamed;

public class OrientationInfo {
    public static final OrientationInfo NONE = new OrientationInfo(0, false);

    public final int degrees;
    public final boolean flipped;

    public OrientationInfo(int degrees, boolean flipped) {
        this.degrees = degrees;
        this.flipped = flipped;
    }
}
