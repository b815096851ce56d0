// Stand-in for DrawerLayout.LayoutParams as the recovered sources call it.
package unnamed;

public class DrawerLayoutParams extends androidx.drawerlayout.widget.DrawerLayout.LayoutParams {
    public boolean isPeeking;

    public DrawerLayoutParams(int width, int height) {
        super(width, height);
    }
}
