// Stand-ins for the Kotlin coroutine internals that AmbientWeatherRefresh.kt extends and calls: SuspendLambdaBase (kotlin.coroutines.jvm.internal.SuspendLambda), ResultChecks (throwOnFailure) and ContextSwitch (kotlinx.coroutines.withContext called with an explicit continuation).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.startCoroutine

/**
 * A suspend lambda written out as a state machine: invokeSuspend gets the raw result of the call
 * it suspended on (a Failure for an exception) and returns its value or COROUTINE_SUSPENDED; the
 * value then completes the continuation it was created with.
 */
abstract class SuspendLambdaBase(val arity: Int, val completion: Continuation<Any?>?) : Continuation<Any?>, Function2<Any?, Any?, Any?> {
    class Failure(@JvmField val exception: Throwable)

    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param: Any? = result.fold({ it }, { Failure(it) })
        while (true) {
            val next = current.completion!!
            val outcome: Result<Any?> = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (next is SuspendLambdaBase) {
                current = next
                param = outcome.fold({ it }, { Failure(it) })
            } else {
                next.resumeWith(outcome)
                return
            }
        }
    }
}

object ResultChecks {
    /** Rethrows the exception a suspended call failed with. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is SuspendLambdaBase.Failure) throw result.exception
    }
}

object ContextSwitch {
    /**
     * withContext for a state machine: runs block in context and resumes completion with its
     * result, back in completion's own context.
     */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: suspend () -> Any?, completion: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { kotlinx.coroutines.withContext(context) { block() } }
        body.startCoroutine(completion)
        // Always reports suspension in this stub; kotlinx.coroutines' withContext returns the
        // value directly when block finishes without suspending.
        return COROUTINE_SUSPENDED
    }
}
