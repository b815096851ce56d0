/*
 * Moves an AnimatedValue to a target value. It does nothing when the value already equals the
 * target, snaps when animate is false, and otherwise runs ElevationAnimations.animate with an
 * interaction event derived from the current value. Labels 1 and 2 mark a suspended snap or
 * animation; on resume only the result is checked before finishing.
 */
package unnamed

class FloatValueUpdater(
    @JvmField val animatedValue: AnimatedValue,
    @JvmField val target: Float,
    @JvmField val animate: Boolean,
    @JvmField val spec: ElevationSpec,
    @JvmField val interaction: InteractionEvent,
    completion: ContinuationHandle?
) : SuspendLambdaBase(2, completion), BinaryFunction {

    @JvmField
    var label: Byte = 0

    override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle {
        return FloatValueUpdater(animatedValue, target, animate, spec, interaction, completion)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as TaskScope?, o1 as ContinuationHandle?) as FloatValueUpdater).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(o: Any?): Any? {
        // Any label other than 0, 1 or 2 means the lambda was resumed without having been invoked.
        val state = label.toInt()
        var event: InteractionEvent? = null
        if (state != 0) {
            if (state != 1 && state != 2) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(o)
        } else {
            ResultChecks.throwOnFailure(o)
            val current = (animatedValue.valueState.getValue() as DpValue).value
            // The comparison uses DpValue.equal; an equal value returns Unit without suspending.
            if (!DpValue.equal(current, target)) {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (!animate) {
                    val snapTarget = DpValue(target)
                    // Set before the call so that a suspended snap resumes into the finishing
                    // branch.
                    label = 1
                    if (animatedValue.snapTo(snapTarget, this) === suspended) {
                        return suspended
                    }
                } else {
                    val start = (animatedValue.valueState.getValue() as DpValue).value
                    // A start of 0 passes a PressEvent, a start of 1 passes a HoverEvent, and any
                    // other start passes null.
                    if (DpValue.equal(start, 0.0f)) {
                        event = PressEvent(0L)
                    } else if (DpValue.equal(start, 1.0f)) {
                        event = HoverEvent()
                    } else if (DpValue.equal(start, 0.0f)) {
                        event = FocusEvent()
                    }
                    label = 2
                    if (ElevationAnimations.animate(animatedValue, target, event, interaction, this) === suspended) {
                        return suspended
                    }
                }
            }
        }
        return UnitValue.INSTANCE
    }
}
