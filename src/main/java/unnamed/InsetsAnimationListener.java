/*
 * Turns a jump in window insets into an animated transition. The listener keeps the previous
 * insets and compares each new dispatch against them, one inset type at a time. When some types
 * only grew or only shrank, it dispatches prepare, attaches progress and end listeners to a
 * ValueAnimator, and defers the start to pre-draw. Every path forwards the incoming insets through
 * InsetsAnimationImpl.forward. Animation is skipped before layout, without a previous value, when
 * the callback already dispatched these insets, or when no type changed.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;
import java.util.WeakHashMap;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {

    public final InsetsAnimationCallback originalListener;

    /**
     * The baseline for the next comparison. When it is null, the view's root insets are tried
     * before animation is given up.
     */
    public InsetsCallback lastInsets;

    public InsetsAnimationListener(View v, InsetsAnimationCallback callback) {
        this.originalListener = callback;
        WeakHashMap weakHashMap = ViewHelper.viewMap;
        InsetsCallback rootInsets = RootInsetsHelper.getRootInsets(v);
        InsetsCallback copy;
        if (rootInsets != null) {
            int sdk = Build.VERSION.SDK_INT;
            // copy the current root insets with the builder matching the platform level
            copy = (sdk >= 36 ? new InsetsBuilderApi36(rootInsets)
                    : sdk >= 35 ? new InsetsBuilderApi35(rootInsets)
                    : sdk >= 34 ? new InsetsBuilderApi34(rootInsets)
                    : sdk >= 31 ? new InsetsBuilderApi31(rootInsets)
                    : sdk >= 30 ? new InsetsBuilderApi30(rootInsets)
                    : sdk >= 29 ? new InsetsBuilderApi29(rootInsets) : new InsetsBuilderBase(rootInsets)).build();
        } else {
            copy = null;
        }
        this.lastInsets = copy;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
        // Before layout there is nothing to animate, so the insets only become the new baseline.
        if (!v.isLaidOut()) {
            this.lastInsets = InsetsCallback.of(v, windowInsets);
            return InsetsAnimationImpl.forward(v, windowInsets);
        }
        InsetsCallback compat = InsetsCallback.of(v, windowInsets);
        final InsetsImpl rootCompat = compat.impl;
        InsetsCallback insetsCompat = this.lastInsets;
        if (insetsCompat == null) {
            WeakHashMap weakHashMap = ViewHelper.viewMap;
            insetsCompat = RootInsetsHelper.getRootInsets(v);
            this.lastInsets = insetsCompat;
        }
        // There is still no baseline, so the incoming insets are recorded and this change is not
        // animated.
        if (insetsCompat == null) {
            this.lastInsets = compat;
            return InsetsAnimationImpl.forward(v, windowInsets);
        }
        InsetsAnimationCallback callback = InsetsAnimationImpl.callbackOf(v);
        // The callback already dispatched these exact insets, so they pass through without
        // animating and without updating the baseline.
        if (callback != null && Objects.equals((InsetsCallback) callback.dispatchedInsets, compat)) {
            return InsetsAnimationImpl.forward(v, windowInsets);
        }
        final InsetsCallback lastInsetsCompat = this.lastInsets;
        final int[] changingTypeMask = {0};
        final int[] changingExpansionMask = {0};
        // Walks the single-bit masks 1, 2, 4 and so on up to 512. A type counts only if all its
        // sides moved the same way. If some side grew and none shrank, the type goes into
        // changingTypeMask; the reverse puts it in changingExpansionMask. For example, bottom
        // going from 0 to 48 with the other sides unchanged marks the type as growing. Types with
        // mixed or no movement are ignored.
        for (int type = 1; type <= 512; type <<= 1) {
            InsetValues currentInsets = rootCompat.insetsOf(type);
            InsetValues lastInsets = lastInsetsCompat.impl.insetsOf(type);
            boolean isExpanding = ((currentInsets.left > lastInsets.left) || (currentInsets.top > lastInsets.top)) || (currentInsets.right > lastInsets.right) || (currentInsets.bottom > lastInsets.bottom);
            boolean isTargetExpanding = ((currentInsets.left < lastInsets.left) || (currentInsets.top < lastInsets.top)) || (currentInsets.right < lastInsets.right) || (currentInsets.bottom < lastInsets.bottom);
            if (isExpanding != isTargetExpanding) {
                if (isExpanding) {
                    changingTypeMask[0] = changingTypeMask[0] | type;
                } else {
                    changingExpansionMask[0] = changingExpansionMask[0] | type;
                }
            }
        }
        final int combinedTypeMask = changingTypeMask[0] | changingExpansionMask[0];
        if (combinedTypeMask == 0) {
            this.lastInsets = compat;
            return InsetsAnimationImpl.forward(v, windowInsets);
        }
        final int safeCombinedTypeMask = combinedTypeMask;
        // Bit 8 decides the interpolator first, then mask 519 (bits 1, 2, 4 and 512); growing
        // types are checked before shrinking ones, and no match leaves the interpolator null.
        Interpolator interpolator = (changingTypeMask[0] & 8) != 0 ? InsetsAnimationImpl.SHOW_IME_INTERPOLATOR : (changingExpansionMask[0] & 8) != 0 ? InsetsAnimationImpl.HIDE_IME_INTERPOLATOR : (changingTypeMask[0] & 519) != 0 ? InsetsAnimationImpl.SHOW_BARS_INTERPOLATOR : (changingExpansionMask[0] & 519) != 0 ? InsetsAnimationImpl.HIDE_BARS_INTERPOLATOR : null;
        // The duration is 160 ms when bit 8 is among the changed types and 250 ms otherwise; for
        // example, a change in bit 1 alone gives 250.
        InsetsAnimation animationCompat = new InsetsAnimation(safeCombinedTypeMask, interpolator, (safeCombinedTypeMask & 8) != 0 ? 160L : 250L);
        animationCompat.impl.setFraction(0.0f);
        final ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(animationCompat.impl.durationMillis());
        InsetValues lastRootOffset = rootCompat.insetsOf(combinedTypeMask);
        InsetValues targetRootOffset = lastInsetsCompat.impl.insetsOf(combinedTypeMask);
        // For each side, the smaller of the new and old combined insets is the start bound and the
        // larger is the end bound. Bottom going from 0 to 48, or from 48 to 0, therefore gives
        // start 0 and end 48.
        InsetValues startRootOffset = InsetValues.of(Math.min(lastRootOffset.left, targetRootOffset.left), Math.min(lastRootOffset.top, targetRootOffset.top), Math.min(lastRootOffset.right, targetRootOffset.right), Math.min(lastRootOffset.bottom, targetRootOffset.bottom));
        InsetValues endRootOffset = InsetValues.of(Math.max(lastRootOffset.left, targetRootOffset.left), Math.max(lastRootOffset.top, targetRootOffset.top), Math.max(lastRootOffset.right, targetRootOffset.right), Math.max(lastRootOffset.bottom, targetRootOffset.bottom));
        final ValuePair startEndRootOffsets = new ValuePair(startRootOffset, endRootOffset, (byte) 22);
        final InsetsAnimation finalAnimationCompat = animationCompat;
        // Prepare is dispatched at once, while the animator start is handed to PreDrawRunner
        // through DeferredStart instead of starting here.
        InsetsAnimationImpl.dispatchPrepare(v, finalAnimationCompat, compat, false);
        anim.addUpdateListener(new InsetsUpdateListener(finalAnimationCompat, compat, lastInsetsCompat, combinedTypeMask, v));
        anim.addListener(new AnimationEndAdapter(finalAnimationCompat, v, (byte) 7));
        PreDrawRunner.add(v, new DeferredStart(v, finalAnimationCompat, startEndRootOffsets, anim, (byte) 1, false));
        // The new insets become the baseline before the animation runs, so a further change during
        // it is compared against them.
        this.lastInsets = compat;
        return InsetsAnimationImpl.forward(v, windowInsets);
    }
}
