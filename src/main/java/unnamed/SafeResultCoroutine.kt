/*
 * Suspend lambda that asks source.h(true, ...) for a value and wraps it with f12(..., true). On
 * any throwable it instead takes l from source.c(), awaits l.d for an integer, and wraps v82 of
 * that integer and the error. state tracks the step: 0 starts the work, 1 is waiting on h, 2 is
 * waiting on d with the error kept in failure. Any other value is reported and null is returned.
 */
package unnamed

class SafeResultCoroutine(
    val source: i90,
    continuation: z40?
) : mx2(1, continuation), qv0 {
    var failure: Throwable? = null
    var state: Byte = 0

    override fun create(continuation: z40): z40 {
        return SafeResultCoroutine(source, continuation)
    }

    override fun invoke(value: Any?): Any? {
        return (create(value as z40) as SafeResultCoroutine).invokeSuspend(o63.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = a60.COROUTINE_SUSPENDED
        var data = result
        when (state.toInt()) {
            0 -> nh3.A(data)
            1 -> {}
            2 -> {
                val f = failure
                nh3.A(data)
                val intValue = (data as Number).toInt()
                return f12(v82(intValue, f), true)
            }
            else -> {
                g.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val ru: ru2? = try {
            if (state.toInt() == 0) {
                state = 1
                data = source.h(true, this)
                if (data === suspended) return suspended
            } else {
                nh3.A(data)
            }
            data as ru2?
        } catch (e: Throwable) {
            // On failure, read the current version and wrap it with the error.
            val l = source.c()
            failure = e
            // failure and state 2 are stored before d is called, so a resumption rebuilds the same
            // wrapped failure in the top branch.
            state = 2
            val o1 = l.d(this)
            if (o1 === suspended) return suspended
            val intValue = (o1 as Number).toInt()
            return f12(v82(intValue, e), true)
        }
        return f12(ru, true)
    }
}
