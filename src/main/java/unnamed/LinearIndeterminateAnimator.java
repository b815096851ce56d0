/*
 * Drives an indeterminate linear progress animation through the animationFraction float property.
 * One animator loops that fraction from 0 to 1 without end, and a second runs once toward 1.
 * createAnimators builds both lazily. t() resets segment colours and starts the loop, c() cancels
 * it, and n() reapplies spec-based durations and resets segments. r() cancels the loop and, while
 * the drawable is visible, runs the one-shot animator from the last fraction. q() stores a
 * callback and u() clears it.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.garlevel.edgelighting.R;

import java.util.ArrayList;

public final class LinearIndeterminateAnimator extends f2 {
    public static final int[] HEAD_OFFSETS = {533, 567, 850, 750};
    public static final int[] TAIL_OFFSETS = {1267, 1000, 333, 0};
    /**
     * Both ObjectAnimators drive this property, so they write the same fraction value.
     */
    public static final om ANIMATION_FRACTION = new om(Float.class, "animationFraction", (byte) 16);
    public int segmentIndex;
    public final ld1 spec;
    public final Interpolator[] interpolators;
    public ObjectAnimator animator;
    public ObjectAnimator endAnimator;
    public float lastFraction;
    public boolean pendingEnd;
    public tm callback;

    public LinearIndeterminateAnimator(Context context, ld1 spec) {
        super(2);
        this.segmentIndex = 0;
        this.callback = null;
        this.spec = spec;
        this.interpolators = new Interpolator[]{AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_head_interpolator), AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_tail_interpolator), AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_head_interpolator), AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_tail_interpolator)};
    }


    /**
     * Each animator is built only while its field is null, so repeated calls keep the existing
     * instances and their listeners.
     */
    public final void createAnimators() {
        if (this.animator == null) {
            ObjectAnimator loopAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            this.animator = loopAnimator;
            // Duration scales 1800 ms by spec.n and is truncated to long. For example, spec.n of
            // 0.5 gives 900 ms per cycle.
            loopAnimator.setDuration((long) (this.spec.n * 1800.0f));
            // A null interpolator makes ValueAnimator fall back to a linear one, so the fraction
            // advances evenly through each cycle.
            this.animator.setInterpolator(null);
            // A repeat count of -1 is ValueAnimator.INFINITE, so this loop ends only when
            // cancelled.
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new ed1(this, (byte) 0));
        }
        if (this.endAnimator == null) {
            // With a single value, ObjectAnimator starts from the property's current value when
            // started. r() replaces this with explicit start and end values.
            ObjectAnimator finishAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 1.0f);
            this.endAnimator = finishAnimator;
            finishAnimator.setDuration((long) (this.spec.n * 1800.0f));
            this.endAnimator.setInterpolator(null);
            this.endAnimator.addListener(new ed1(this, (byte) 1));
        }
    }

    public final void resetSegments() {
        this.segmentIndex = 0;
        int[] colors = this.spec.e;
        // The cast assumes the inherited list c holds pg0 segments. colors[0] is read only inside
        // the loop, so an empty spec.e fails only when at least one segment exists.
        ArrayList segments = (ArrayList) this.c;
        int size = segments.size();
        for (int i = 0; i < size; i++) {
            ((pg0) segments.get(i)).c = colors[0];
        }
    }

    @Override
    public final void c() {
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public final void n() {
        createAnimators();
        // createAnimators must run first, because the setDuration calls would otherwise hit null
        // animators on the first call.
        this.animator.setDuration((long) (this.spec.n * 1800.0f));
        this.endAnimator.setDuration((long) (this.spec.n * 1800.0f));
        resetSegments();
    }

    @Override
    public final void q(tm callback) {
        this.callback = callback;
    }

    @Override
    public final void r() {
        ObjectAnimator objectAnimator = this.endAnimator;
        // This returns when there is no end animator yet or one is already running, so a second
        // call does not restart it.
        if (objectAnimator == null || objectAnimator.isRunning()) {
            return;
        }
        c();
        if (((g41) this.b).isVisible()) {
            this.endAnimator.setFloatValues(this.lastFraction, 1.0f);
            // The end duration covers only what is left of the fraction. For example, a
            // lastFraction of 0.25 gives (1 − 0.25) × 1800 = 1350 ms, with no spec.n factor
            // applied.
            this.endAnimator.setDuration((long) ((1.0f - this.lastFraction) * 1800.0f));
            this.endAnimator.start();
        }
    }

    @Override
    public final void t() {
        // createAnimators runs before start so the loop animator is never null here.
        createAnimators();
        resetSegments();
        this.animator.start();
    }

    @Override
    public final void u() {
        this.callback = null;
    }
}
