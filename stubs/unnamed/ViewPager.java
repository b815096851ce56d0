// Stand-in for androidx.viewpager.widget.ViewPager's internals as the recovered sources call it.
package unnamed;

public class ViewPager {
    public void setScrollState(int state) {
    }
}
