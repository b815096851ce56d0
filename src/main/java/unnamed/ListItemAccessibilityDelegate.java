/*
 * Exposes clickable children of the list item's layouts n and o as custom accessibility actions
 * and performs them. Node setup adds one action per qualifying child, with the child's view id as
 * the action id and its content description as the label. performAccessibilityAction looks for the
 * action id among the children, checking n before o, and clicks the first match. If neither
 * matches, it falls back to the default handling.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.listitem.ListItemLayout;
import com.google.android.material.listitem.ListItemRevealLayout;

public final class ListItemAccessibilityDelegate extends View.AccessibilityDelegate {

    public final ListItemLayout listItemLayout;


    public ListItemAccessibilityDelegate(ListItemLayout listItemLayout) {
        this.listItemLayout = listItemLayout;
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        NodeInfoWrapper nodeInfoCompat = new NodeInfoWrapper(accessibilityNodeInfo);
        collectActions(listItemLayout.n, nodeInfoCompat);
        collectActions(listItemLayout.o, nodeInfoCompat);
    }

    public static void collectActions(ListItemRevealLayout container, NodeInfoWrapper nodeInfoCompat) {
        if (container != null) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                // A child qualifies only if it is clickable, labelled, enabled and visible (0 is
                // View.VISIBLE); other children get no action.
                if (child.isClickable() && child.getContentDescription() != null && child.isEnabled() && child.getVisibility() == 0) {
                    nodeInfoCompat.addAction(new NodeAction(child.getId(), child.getContentDescription()));
                }
            }
        }
    }

    @Override // android.view.View.AccessibilityDelegate
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (performActionForId(listItemLayout.n, action) || performActionForId(listItemLayout.o, action)) {
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }

    /**
     * Matching does not recheck the qualifying conditions, so any child whose id equals the action
     * id is clicked, and performClick's result is returned.
     */
    public static boolean performActionForId(ListItemRevealLayout container, int actionId) {
        if (container != null) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child.getId() == actionId) {
                    return child.performClick();
                }
            }
        }
        return false;
    }
}
