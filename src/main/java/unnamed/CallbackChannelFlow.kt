/*
 * Extends zt with a collect step that, once the parent's a finishes, checks the producer state
 * held by the collector. If u() passes it returns o63.a; otherwise it reports a message asking for
 * awaitClose at the end of a callbackFlow block and returns null. c rebuilds the flow over the
 * same upstream with a new context, capacity and overflow policy.
 */
package unnamed

class CallbackChannelFlow(
    val upstream: ew0,
    context: s50,
    capacity: Int,
    onBufferOverflow: qq
) : zt(upstream, context, capacity, onBufferOverflow) {
    override fun a(collector: d72, continuation: z40): Any? {
        var scope = collector
        val cont: zr
        if (continuation is zr && (continuation.l and Int.MIN_VALUE) != 0) {
            continuation.l -= Int.MIN_VALUE
            cont = continuation
        } else {
            cont = zr(this, continuation as b50)
        }
        val result = cont.j
        val state = cont.l
        val suspended = a60.COROUTINE_SUSPENDED
        // State 1 means super.a suspended earlier, so the saved collector is restored from cont.i.
        // Any other nonzero state is reported and null is returned.
        if (state != 0) {
            if (state != 1) {
                g.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            scope = cont.i
            nh3.A(result)
        } else {
            nh3.A(result)
            // The collector and state 1 are saved before super.a so that a resumption reaches the
            // closing check with the same collector.
            cont.i = scope
            cont.l = 1
            val o = super.a(scope, cont)
            if (o === suspended) return suspended
        }
        // The producer block must have suspended in awaitClose before the channel closed.
        if ((scope as c72).l.u()) {
            return o63.a
        }
        g.s("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        return null
    }

    override fun c(context: s50, capacity: Int, onBufferOverflow: qq): yt {
        return CallbackChannelFlow(upstream, context, capacity, onBufferOverflow)
    }
}
