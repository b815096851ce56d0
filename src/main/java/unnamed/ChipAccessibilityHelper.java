/*
 * Exposes a chip to accessibility services as two virtual views: id 0 for the chip body and id 1
 * for its close icon, through the VirtualViewHelper callbacks. Hit testing and the visible-view
 * list decide when id 1 exists. The node callbacks describe each id, and the action callback
 * routes clicks. Focus changes on id 1 are mirrored into the close icon's drawable state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.google.android.material.chip.Chip;
import com.garlevel.edgelighting.R;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public final int getVirtualViewAt(float f, float f2) {
        Rect rect = Chip.F;
        Chip chip = this.chip;
        // A point maps to id 1 only when chip.d() holds and the point lies inside the rectangle
        // from Chip.a; every other point, including one outside the chip, reports id 0.
        return (!chip.d() || !Chip.a(chip).contains(f, f2)) ? 0 : 1;
    }

    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // Id 0 is always listed first; id 1 is added only when the drawable exists, its close icon
        // is visible and a listener is set in chip.p.
        arrayList.add(0);
        Rect rect = Chip.F;
        Chip chip = this.chip;
        if (chip.d()) {
            ChipIconDrawable drawable = chip.m;
            if (drawable != null && drawable.closeIconVisible && chip.p != null) {
                arrayList.add(1);
            }
        }
    }

    public final boolean onPerformActionForVirtualView(int i, int i2, Bundle bundle) {
        boolean performClick;
        // 16 is the standard click action; every other action is declined with false.
        if (i2 != 16) {
            return false;
        }
        Chip chip = this.chip;
        if (i == 0) {
            performClick = chip.performClick();
        } else if (i != 1) {
            performClick = false;
        } else {
            // For the close icon, the click sound plays and the listener in chip.p runs if
            // present; the result says whether a listener ran, and chip.A is notified only when
            // chip.B is set.
            chip.playSoundEffect(0);
            View.OnClickListener onClickListener = chip.p;
            boolean z = false;
            if (onClickListener != null) {
                onClickListener.onClick(chip);
                z = true;
            }
            if (chip.B) {
                chip.A.w(1, 1);
            }
            performClick = z;
        }
        return performClick;
    }

    public final void onPopulateNodeForHost(NodeInfo node) {
        AccessibilityNodeInfo n = node.info;
        Chip chip = this.chip;
        ChipIconDrawable drawable = chip.m;
        // Checkable only when the drawable exists and reports itself checkable.
        n.setCheckable(drawable != null && drawable.checkable);
        n.setClickable(chip.isClickable());
        node.setClassName(chip.getAccessibilityClassName());
        node.setText(chip.getText());
    }

    public final void onPopulateNodeForVirtualView(int i, NodeInfo node) {
        if (i != 1) {
            // Any id other than 1 gets an empty description and the shared Chip.F bounds.
            node.setContentDescription("");
            node.setBoundsInParent(Chip.F);
        } else {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            // Without an explicit description, one is formatted from the chip text, with empty
            // text passed as an empty string, and the result is trimmed.
            if (closeIconContentDescription != null) {
                node.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                Object[] objArr = new Object[1];
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                objArr[0] = text;
                node.setContentDescription(context.getString(R.string.mtrl_chip_close_icon_content_description, objArr).trim());
            }
            node.setBoundsInParent(Chip.b(chip));
            // Only the close icon node advertises a click action and reports itself as a Button.
            node.addAction(NodeAction.CLICK);
            node.info.setEnabled(chip.isEnabled());
            node.setClassName(Button.class.getName());
        }
    }

    public final void onVirtualViewKeyboardFocusChanged(int i, boolean z) {
        Chip chip = this.chip;
        if (i == 1) {
            // Focus is recorded only for id 1, but the drawable state below is recomputed from
            // chip.v for every id.
            chip.v = z;
        }
        ChipIconDrawable drawable = chip.m;
        boolean z2 = chip.v;
        boolean z3 = false;
        if (drawable.closeIcon != null) {
            // Focus shows as pressed and enabled, otherwise as the default state; the chip is
            // refreshed only when setCloseIconState reports a change.
            z3 = drawable.setCloseIconState(z2 ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled} : ChipIconDrawable.DEFAULT_STATE);
        }
        if (z3) {
            chip.refreshDrawableState();
        }
    }

    /**
     * chip is the view the callbacks read and change, while host goes to the base helper.
     */
    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }
}
