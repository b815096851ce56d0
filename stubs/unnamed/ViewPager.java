// Stand-in for androidx.viewpager.widget.ViewPager as the recovered sources call it: the served one, with its end-scroll state change.
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    /** The served setScrollState is package-private; it is called the way the pager's own end-scroll runnable calls it. */
    public void setScrollState(int state) {
        try {
            Method method = androidx.viewpager.widget.ViewPager.class.getDeclaredMethod("setScrollState", int.class);
            method.setAccessible(true);
            method.invoke(this, state);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
