/*
 * Animator evaluator with two modes chosen by the constructor: the no-argument form interpolates
 * Floats, and the Rect form interpolates Rects, writing each result into the Rect it was built
 * with.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class MultiTypeEvaluator implements TypeEvaluator{

    public final byte kind;
    public final Object evaluator;

    public MultiTypeEvaluator(){
        this.kind = 0;
        this.evaluator = new FloatEvaluator();
    }

    public MultiTypeEvaluator(Rect rect){
        this.kind = 1;
        this.evaluator = rect;
    }

    @Override //android.animation.TypeEvaluator
    public final Object evaluate(float f, Object v1, Object v2) {
        float number;
        switch (this.kind){
            case 0:
                Float ob1 = (Float)v1;
                Float ob2 = (Float)v2;

                number = (((FloatEvaluator)this.evaluator).evaluate(f, ob1, ob2)).floatValue();

                // Values under 0.1, negatives included, snap to 0: animating from 1 to 0, fraction
                // 0.95 gives 0.05, which is returned as 0.
                if (number < 0.1F) return 0.0F;
                return number;
            default:
                Rect r1 = (Rect)v1;
                Rect r2 = (Rect)v2;
                Rect result = (Rect)this.evaluator;
                // Each edge moves by the fraction of its distance, truncated toward zero by the
                // int cast: left going from 0 to 10 at fraction 0.55 gives 5.5, so 5.
                result.set(r1.left + (int)((float)(r2.left - r1.left) * f), r1.top + (int)((float)(r2.top - r1.top) * f), r1.right + (int)((float)(r2.right - r1.right) * f), r1.bottom + (int)((float)(r2.bottom - r1.bottom) * f));
                // The same Rect object is returned on every call, so callers must copy it to keep
                // a value between frames.
                return result;
        }
    }
}
