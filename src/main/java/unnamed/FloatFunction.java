/*
 * Adapts StepMath.applySteps to a two-argument function: the first argument is cast to StepScope,
 * the second is unboxed from Float, and mode 0 passes false while any other mode passes true.
 */
package unnamed;

public final class FloatFunction implements BinaryFunction {
    public final byte mode;

    public final Key2[] steps;

    public FloatFunction(Key2[] steps, byte mode) {
        this.mode = mode;
        this.steps = steps;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return StepMath.applySteps((StepScope) obj, false, this.steps, ((Float) obj2).floatValue());
            default:
                return StepMath.applySteps((StepScope) obj, true, this.steps, ((Float) obj2).floatValue());
        }
    }
}
