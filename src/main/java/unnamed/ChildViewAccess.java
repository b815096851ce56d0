/*
 * Declares lookups on a container's children: count, first index, a view by index, an index, and a
 * position.
 */
package unnamed;

import android.view.View;

public interface ChildViewAccess {

    int indexOfChild(View child);

    int getChildCount();

    int getFirstChildIndex();

    View getChildAt(int index);

    int getChildPosition(View childMaybeHeader);
}
