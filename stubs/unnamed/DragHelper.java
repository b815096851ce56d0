// Stand-in for androidx.customview.widget.ViewDragHelper as the recovered sources call it (SwipeDismissBehavior's settle task, BottomSheetBehavior's settling and idle runnables, DrawerLayout's peek): it hands on to the served one.
package unnamed;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class DragHelper {
    public final int edgeSize;
    private final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
        this.edgeSize = helper.getEdgeSize();
    }

    /** The behavior keeps its ViewDragHelper private; it is read the way the behavior stores it. */
    public static DragHelper of(SwipeDismissBehavior behavior) {
        try {
            Field field = SwipeDismissBehavior.class.getDeclaredField("viewDragHelper");
            field.setAccessible(true);
            ViewDragHelper helper = (ViewDragHelper) field.get(behavior);
            return helper != null ? new DragHelper(helper) : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public boolean keepSettling() {
        // Both settling calls pass true for the library's deferCallbacks argument, so on
        // finishing, the switch to idle is always posted to the parent view instead of made at
        // once.
        return this.helper.continueSettling(true);
    }

    public boolean continueSettling() {
        return helper.continueSettling(true);
    }

    /** The served setDragState is package-private; it is called the way the helper's own idle runnable calls it. */
    public void setDragState(int state) {
        try {
            Method method = ViewDragHelper.class.getDeclaredMethod("setDragState", int.class);
            method.setAccessible(true);
            method.invoke(helper, state);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the slide; whether the child still has to settle. */
    public boolean smoothSlideTo(View child, int left, int top) {
        return helper.smoothSlideViewTo(child, left, top);
    }
}
