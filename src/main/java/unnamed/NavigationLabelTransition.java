/*
 * A transition with two behaviours, chosen by the mode byte given at construction. Both capture
 * hooks, e and h, store the same value. In mode 0 that value is the view's visibility under
 * NavigationRailLabelVisibility; otherwise it is a TextView's scaleX under
 * android:textscale:scale, and other views record nothing. l compares the start and end snapshots
 * and returns an animator, or null when there is nothing to animate.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

// Mode 0 fades in a label that becomes visible; any other mode animates a TextView's scale.
public final class NavigationLabelTransition extends i43 {
    /**
     * 0 selects visibility handling. Every other value, not only 1, selects text scaling.
     */
    public final byte mode;

    public NavigationLabelTransition(byte b) {
        super();
        this.mode = b;
    }

    @Override
    public final void e(r43 transitionValues) {
        switch (this.mode) {
            case 0:
                transitionValues.a.put("NavigationRailLabelVisibility", Integer.valueOf(transitionValues.b.getVisibility()));
                return;
            default:
                View view = transitionValues.b;
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    transitionValues.a.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
                    return;
                }
                return;
        }
    }

    @Override
    public final void h(r43 transitionValues) {
        switch (this.mode) {
            case 0:
                transitionValues.a.put("NavigationRailLabelVisibility", Integer.valueOf(transitionValues.b.getVisibility()));
                return;
            default:
                View view = transitionValues.b;
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    transitionValues.a.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
                    return;
                }
                return;
        }
    }

    @Override
    public final Animator l(ViewGroup viewGroup, r43 startValues, r43 endValues) {
        ValueAnimator ofFloat;
        ValueAnimator valueAnimator = null;
        switch (this.mode) {
            case 0:
                if (startValues == null || endValues == null) {
                    return null;
                }
                HashMap startMap = startValues.a;
                HashMap endMap = endValues.a;
                // Animates only a change from 8 to 0, that is View.GONE to View.VISIBLE. Any other
                // pair, or a missing value, returns valueAnimator, which is still null.
                if (startMap.get("NavigationRailLabelVisibility") != null && endMap.get("NavigationRailLabelVisibility") != null && ((Integer) startMap.get("NavigationRailLabelVisibility")).intValue() == 8 && ((Integer) endMap.get("NavigationRailLabelVisibility")).intValue() == 0) {
                    ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                    // Runs from 0 to 1. The listener gets the end-state view and the byte 7.
                    ofFloat.addUpdateListener(new WiggleFrameListener(endValues.b, (byte) 7));
                    return ofFloat;
                }
                return valueAnimator;
            default:
                if (startValues == null || endValues == null) {
                    return null;
                }
                View startView = startValues.b;
                // Both ends must be TextViews; otherwise no animator is returned.
                if (!(startView instanceof TextView)) {
                    return null;
                }
                View endView = endValues.b;
                if (!(endView instanceof TextView)) {
                    return null;
                }
                TextView textView = (TextView) endView;
                HashMap startScales = startValues.a;
                HashMap endScales = endValues.a;
                // A missing scale counts as 1.0. For example, a start of 0.8 with no end value
                // animates from 0.8 to 1.0.
                float startScale = startScales.get("android:textscale:scale") != null ? ((Float) startScales.get("android:textscale:scale")).floatValue() : 1.0f;
                float endScale = endScales.get("android:textscale:scale") != null ? ((Float) endScales.get("android:textscale:scale")).floatValue() : 1.0f;
                // Equal scales return null, so no animator is created when the scale does not
                // change.
                if (startScale == endScale) {
                    return null;
                }
                ofFloat = ValueAnimator.ofFloat(startScale, endScale);
                // The listener is built with the end TextView and the byte 7.
                ofFloat.addUpdateListener(new TextScaleUpdateListener(textView, (byte) 7));
                return ofFloat;
        }
    }
}
