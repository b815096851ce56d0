// Stand-in for androidx ViewDragHelper as SwipeDismissBehavior's settle task calls it as the recovered sources call it.
package unnamed;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Field;

public final class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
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
        return this.helper.continueSettling(true);
    }
}
