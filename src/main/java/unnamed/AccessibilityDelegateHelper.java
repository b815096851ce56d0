/*
 * Supplies accessibility behaviour for several Material and AndroidX widgets from one delegate
 * class, with the byte kind choosing which widget target is and how each callback treats it. Every
 * override switches on kind and casts target to the matching type: 0 a DismissibleDialog, 1 a
 * BottomSheetDragHandleView, 2 a CheckableImageButton, 3 a DrawerLayout, 4 a
 * MaterialButtonToggleGroup, 5 a DatePickerFragment, and any other value a NavigationMenuItemView.
 * Node-info setup first lets originalDelegate fill the node and then adjusts it. In case 0 the
 * dismiss action added to the node is the one performAccessibilityAction handles.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.garlevel.edgelighting.R;

import java.util.WeakHashMap;

public final class AccessibilityDelegateHelper extends AccessibilityDelegateBase {
    /**
     * Selects the widget behaviour in every switch below; it must match the runtime type of
     * target, or the casts in the callbacks throw ClassCastException.
     */
    public final byte kind;
    /**
     * The widget this delegate speaks for, kept as Object and cast inside each callback so one
     * class can serve every kind.
     */
    public final Object target;

    /**
     * Fixes kind at 3 so the drawer branches apply to this layout.
     */
    public AccessibilityDelegateHelper(DrawerLayout layout) {
        this.kind = 3;
        this.target = layout;
    }

    /**
     * The caller supplies both the object and its kind, for example a CheckableImageButton with
     * kind 2; nothing here checks that they agree.
     */
    public AccessibilityDelegateHelper(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final boolean populateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Only the drawer kind departs from the base class here.
        switch (this.kind) {
            case 3:
                DrawerLayout drawerLayout = (DrawerLayout) this.target;
                // Event type 32 is consumed: the method returns true without handing the event to
                // originalDelegate, whether or not a drawer is open. Every other event type goes
                // through originalDelegate's dispatchPopulateAccessibilityEvent.
                if (accessibilityEvent.getEventType() == 32) {
                    accessibilityEvent.getText();
                    View openDrawer = drawerLayout.f();
                    if (openDrawer != null) {
                        int dl = drawerLayout.h(openDrawer);
                        WeakHashMap weakHashMap = ViewTags.tags;
                        Gravity.getAbsoluteGravity(dl, drawerLayout.getLayoutDirection());
                    }
                    return true;
                }
                return this.originalDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
            default:
                return super.populateAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View target, AccessibilityEvent accessibilityEvent) {
        // The base setup runs first, so the kind-specific setters below override whatever it
        // wrote.
        super.onInitializeAccessibilityEvent(target, accessibilityEvent);
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                // Uses the same button field l that node-info case 2 passes to setChecked, so the
                // event and the node report the same checked state.
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).l);
                return;
            case 3:
                // Sets the same class name as node-info case 3, so events and nodes from the
                // drawer agree.
                accessibilityEvent.setClassName("androidx.drawerlayout.widget.DrawerLayout");
                return;
            case 4:
                return;
            case 5:
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper info) {
        byte kind;
        View.AccessibilityDelegate accessibilityDelegate;
        int index = 0;
        Object obj = this.target;
        kind = this.kind;
        accessibilityDelegate = this.originalDelegate;
        // Each case calls originalDelegate first and then changes the filled node, so its defaults
        // survive except where overwritten.
        switch (kind) {
            case 0: {
                AccessibilityNodeInfo node = info.node;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, node);
                // The dismiss action id is offered only while the dialog is dismissible, matching
                // the check performAccessibilityAction makes before cancelling.
                if (((DismissibleDialog) obj).dismissible) {
                    info.addActionById(1048576);
                    node.setDismissable(true);
                    return;
                }
                node.setDismissable(false);
                return;
            }
            case 1: {
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, info.node);
                BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) obj;
                int ignored = BottomSheetDragHandleView.v;
                // Without the field m nothing is added beyond the defaults.
                if (bottomSheetDragHandleView.m != null) {
                    CharSequence contentDescription = bottomSheetDragHandleView.getContentDescription();
                    // State 3 maps to the expanded string, 4 to collapsed and 6 to half-expanded;
                    // any other state gives null, which TextUtils.isEmpty treats as empty, so the
                    // state description is left unset.
                    int state = bottomSheetDragHandleView.m.X;
                    String stateDescription;
                    if (state == 3) {
                        stateDescription = bottomSheetDragHandleView.getResources().getString(R.string.bottomsheet_state_expanded);
                    } else if (state == 4) {
                        stateDescription = bottomSheetDragHandleView.getResources().getString(R.string.bottomsheet_state_collapsed);
                    } else if (state == 6) {
                        stateDescription = bottomSheetDragHandleView.getResources().getString(R.string.bottomsheet_state_half_expanded);
                    } else {
                        stateDescription = null;
                    }
                    if (!TextUtils.isEmpty(stateDescription)) {
                        // With a content description the result is the state text, a period and a
                        // space, then the description; without one it is the state text alone.
                        info.setStateDescription(!TextUtils.isEmpty(contentDescription)
                                ? stateDescription + ". " + contentDescription : stateDescription);
                    }
                }
                return;
            }
            case 2: {
                AccessibilityNodeInfo node = info.node;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, node);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                // Copies the button's m and l fields into the node's checkable and checked flags.
                node.setCheckable(checkableImageButton.m);
                node.setChecked(checkableImageButton.l);
                return;
            }
            case 3: {
                int[] arr = DrawerLayout.K;
                AccessibilityNodeInfo node = info.node;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, node);
                // The drawer node is reported as not focusable and loses both focus actions, with
                // its class name set to DrawerLayout.
                info.setClassName("androidx.drawerlayout.widget.DrawerLayout");
                node.setFocusable(false);
                node.setFocused(false);
                node.removeAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.ACTION_FOCUS.action);
                node.removeAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.ACTION_CLEAR_FOCUS.action);
                return;
            }
            case 4: {
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, info.node);
                ViewGroup targetGroup = (MaterialButtonToggleGroup) obj;
                int ignored = MaterialButtonToggleGroup.I;
                int visibleIndex;
                // Counts MaterialButton children before view that are not GONE (visibility 8); the
                // count becomes view's visible position. For children A, a hidden B and C, C gets
                // position 1.
                if (view instanceof MaterialButton) {
                    visibleIndex = 0;
                    for (; index < targetGroup.getChildCount(); index++) {
                        if (targetGroup.getChildAt(index) == view) {
                            info.setCollectionItemInfo(CollectionItemInfoFactory.create(0, 1, visibleIndex, 1, false, ((MaterialButton) view).D));
                            return;
                        }
                        if (targetGroup.getChildAt(index) instanceof MaterialButton
                                && targetGroup.getChildAt(index).getVisibility() != 8) {
                            visibleIndex++;
                        }
                    }
                }
                // Reached only when view is not a MaterialButton or was not found among the
                // group's children, so the position passed on is -1.
                visibleIndex = -1;
                info.setCollectionItemInfo(CollectionItemInfoFactory.create(0, 1, visibleIndex, 1, false, ((MaterialButton) view).D));
                return;
            }
            case 5: {
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, info.node);
                DatePickerFragment datePicker = (DatePickerFragment) obj;
                // Visibility 0 is VISIBLE: while the toggle button shows, the label names the
                // switch to year selection, otherwise the switch to day selection.
                String str = datePicker.toggleButton.getVisibility() == 0
                        ? datePicker.getString(R.string.mtrl_picker_toggle_to_year_selection)
                        : datePicker.getString(R.string.mtrl_picker_toggle_to_day_selection);
                // Adds action id 16 to the node with that label, so the action carries the text of
                // the mode it switches to.
                info.addAction(new NodeAction(16, str));
                return;
            }
            default: {
                AccessibilityNodeInfo node = info.node;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, node);
                NavigationMenuItemView menuItemView = (NavigationMenuItemView) obj;
                // Checkable comes from the item view's F field; the role description goes into the
                // node extras under the key AccessibilityNodeInfo.roleDescription.
                node.setCheckable(menuItemView.F);
                String roleDescription = menuItemView.getResources().getString(R.string.item_view_role_description);
                node.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", roleDescription);
                return;
            }
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Only the drag-handle kind adds work after the base call.
        switch (this.kind) {
            case 0: {
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                return;
            }
            case 1: {
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                // For event type 1 the handle's b() runs after the base population.
                if (accessibilityEvent.getEventType() == 1) {
                    int ignored = BottomSheetDragHandleView.v;
                    ((BottomSheetDragHandleView) this.target).b();
                }
                return;
            }
            default: {
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                return;
            }
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup view, View child, AccessibilityEvent accessibilityEvent) {
        // Every kind except 3 uses the base class; the drawer kind sends the request straight to
        // originalDelegate.
        switch (this.kind) {
            case 0: {
                return super.onRequestSendAccessibilityEvent(view, child, accessibilityEvent);
            }
            case 1: {
                return super.onRequestSendAccessibilityEvent(view, child, accessibilityEvent);
            }
            case 2: {
                return super.onRequestSendAccessibilityEvent(view, child, accessibilityEvent);
            }
            case 3: {
                int[] arr = DrawerLayout.K;
                return this.originalDelegate.onRequestSendAccessibilityEvent(view, child, accessibilityEvent);
            }
            case 4: {
                return super.onRequestSendAccessibilityEvent(view, child, accessibilityEvent);
            }
            case 5: {
                return super.onRequestSendAccessibilityEvent(view, child, accessibilityEvent);
            }
            default: {
                return super.onRequestSendAccessibilityEvent(view, child, accessibilityEvent);
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        switch (this.kind) {
            case 0:
                // The same action id that node-info case 0 adds; when the dialog is dismissible it
                // is cancelled and the action reported handled, otherwise the base class decides.
                if (action == 1048576) {
                    DismissibleDialog dialog = (DismissibleDialog) this.target;
                    if (dialog.dismissible) {
                        dialog.cancel();
                        return true;
                    }
                }
                return super.performAccessibilityAction(view, action, bundle);
            default:
                return super.performAccessibilityAction(view, action, bundle);
        }
    }
}
