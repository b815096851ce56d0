/*
 * Lazily yields every id in an IdBitSet to a YieldScope as a resumable state machine. Ids stored
 * below the bound come first, then the set bits of the two 64-bit words, offset from lowerBound.
 * Before each emit suspends, the current position and a label are saved in fields, so that on
 * resume invokeSuspend continues from the next position. create makes a fresh emitter bound to a
 * scope, and invoke runs it from label 0.
 */
package unnamed

class BitSetEmitter(
    @JvmField val bitSet: IdBitSet,
    completion: ContinuationHandle?
) : RestrictedLambdaBase(2, completion), BinaryFunction {

    /**
     * Saved across a suspension only while walking the below-bound array; it is cleared once the
     * walk reaches the bit words.
     */
    @JvmField
    var below: LongArray? = null

    /**
     * Last emitted position: an array index under label 1 and a bit number under labels 2 and 3.
     * Resumption starts one past it.
     */
    @JvmField
    var index: Int = 0

    @JvmField
    var count: Int = 0

    /**
     * 0 before the first run; 1 to 3 record where the last emit happened.
     */
    @JvmField
    var label: Byte = 0

    @JvmField
    var collector: Any? = null

    override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle {
        val emitter = BitSetEmitter(bitSet, completion)
        emitter.collector = value
        return emitter
    }

    override fun invoke(o: Any?, o1: Any?): Any? =
        (create(o as YieldScope?, o1 as ContinuationHandle?) as BitSetEmitter).invokeSuspend(UnitValue.INSTANCE)

    // Emits the ids below the bound, then the lower 64 bits, then the upper 64 bits.
    override fun invokeSuspend(o: Any?): Any? {
        val set = this.bitSet
        val upperBits = set.upperBits
        val lowerBound = set.lowerBound
        val lowerBits = set.lowerBits
        val scope = this.collector as YieldScope?
        val state = this.label
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var below: LongArray? = null
        var belowCount = 0
        var belowIndex = 0
        // -1 means that phase has not been reached yet; a state that sets one of these skips every
        // earlier phase.
        var lowerStart = -1
        var upperStart = -1
        when (state.toInt()) {
            0 -> {
                ResultChecks.throwOnFailure(o)
                below = set.belowBound
                if (below != null) {
                    belowCount = below.size
                }
            }
            1 -> {
                belowCount = this.count
                val previous = this.index
                below = this.below
                ResultChecks.throwOnFailure(o)
                belowIndex = previous + 1
            }
            2 -> {
                val previous = this.index
                ResultChecks.throwOnFailure(o)
                lowerStart = previous + 1
            }
            3 -> {
                val previous = this.index
                ResultChecks.throwOnFailure(o)
                upperStart = previous + 1
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (upperStart < 0) {
            if (lowerStart < 0) {
                // A null array, or one that has been fully walked, falls through to the bit words.
                if (below != null && belowIndex < belowCount) {
                    val value: Long = below[belowIndex]
                    this.collector = scope
                    this.below = below
                    this.index = belowIndex
                    this.count = belowCount
                    this.label = 1
                    scope!!.emit(value, this)
                    return suspended
                }
                if (lowerBits != 0L) {
                    lowerStart = 0
                }
            }
            if (lowerStart >= 0) {
                for (bit in lowerStart until 64) {
                    if ((lowerBits and (1L shl bit)) != 0L) {
                        // For example, lowerBound 100 with lowerBits 0b101 yields 100 and then
                        // 102.
                        val value: Long = lowerBound + bit
                        this.collector = scope
                        this.below = null
                        this.index = bit
                        this.label = 2
                        scope!!.emit(value, this)
                        return suspended
                    }
                }
            }
            // Reached once the lower word has no more set bits; an empty upper word ends the
            // sequence here.
            if (upperBits == 0L) {
                return UnitValue.INSTANCE
            }
            upperStart = 0
        }
        for (bit in upperStart until 64) {
            if (((1L shl bit) and upperBits) != 0L) {
                // Upper bits sit 64 above the lower ones, so bit 0 with lowerBound 100 yields 164.
                val value: Long = lowerBound + bit + 64L
                this.collector = scope
                this.below = null
                this.index = bit
                this.label = 3
                scope!!.emit(value, this)
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
