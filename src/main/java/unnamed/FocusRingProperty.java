/*
 * Lets an animator drive the float field s of a FocusRingDrawable: get boxes the current value,
 * and setValue stores the new one and invalidates the drawable so it redraws.
 */
package unnamed;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

public final class FocusRingProperty extends FloatProperty {
    public FocusRingProperty(String str) {
        super(str);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((FocusRingDrawable) obj).s);
    }

    @Override
    public final void setValue(Object obj, float f) {
        FocusRingDrawable focusRingDrawable = (FocusRingDrawable) obj;
        focusRingDrawable.s = f;
        focusRingDrawable.invalidateSelf();
    }
}
