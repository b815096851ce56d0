/*
 * Adds window insets to a view's padding, and separately clears a map held in the same field.
 * onApplyWindowInsets adds the bottom inset when consumeTop is set. It adds the left and right
 * insets to the start and end padding, swapped for right-to-left layouts. It then applies the
 * padding and forwards the call to the MultiDispatcher. The listener field holds a LongMap after
 * the no-argument constructor and a MultiDispatcher after the four-argument one, and each method
 * casts it to the type it needs.
 */
package unnamed;

import android.view.View;

public final class InsetsPaddingListener implements CacheOwner, InsetsPaddingCallback {
    public boolean consumeStart;
    public boolean consumeEnd;
    public boolean consumeTop;
    public final Object listener;

    public InsetsPaddingListener() {
        this.consumeTop = true;
        this.listener = new LongMap();
    }

    public final void clearCache() {
        LongMap longMap = (LongMap) this.listener;
        long[] metadata = longMap.metadata;
        Object[] values = longMap.values;
        // Each metadata long covers eight slots, one byte each, and slot b of group i maps to
        // values[i*8 + b]; the last group index is metadata.length - 2.
        int length = metadata.length - 2;
        // walks every occupied slot before the map is cleared
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = metadata[i];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // For i below length the shift yields 0 and eight slots are scanned; for i
                    // equal to length, ~0 is -1, the shift yields 1 and only seven are scanned,
                    // after which the loop ends.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        // A byte below 128 marks a slot whose value is read.
                        if ((255 & j) < 128) {
                            Object obj = values[(i << 3) + i3];
                            if (obj instanceof ValueList) {
                                ValueList valueList = (ValueList) obj;
                                Object[] content = valueList.content;
                                int i4 = valueList.size;
                                for (int i5 = 0; i5 < i4; i5++) {
                                    Object obj2 = content[i5];
                                }
                            }
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                } else {
                    i++;
                }
            }
        }
        longMap.clear();
    }

    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets, PaddingState padding) {
        if (this.consumeTop) {
            padding.bottom = insets.bottomInset() + padding.bottom;
        }
        boolean rtl = TypefaceBase.isLayoutRtl(view);
        if (this.consumeStart) {
            // In right-to-left layouts the left inset goes to the end padding and the right inset
            // to the start padding.
            if (rtl) {
                padding.end = insets.leftInset() + padding.end;
            } else {
                padding.start = insets.leftInset() + padding.start;
            }
        }
        if (this.consumeEnd) {
            if (rtl) {
                padding.start = insets.rightInset() + padding.start;
            } else {
                padding.end = insets.rightInset() + padding.end;
            }
        }
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        ((MultiDispatcher) this.listener).onApplyWindowInsets(view, insets, padding);
        return insets;
    }

    public InsetsPaddingListener(boolean z, boolean z2, boolean z3, MultiDispatcher multiDispatcher) {
        this.consumeTop = z;
        this.consumeStart = z2;
        this.consumeEnd = z3;
        this.listener = multiDispatcher;
    }
}
