// Stand-in for coil.size.Size as the recovered sources call it.
package unnamed;

public class TargetSize {
    public static final TargetSize ORIGINAL = new TargetSize(-1, -1);

    public final int width;
    public final int height;

    public TargetSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
