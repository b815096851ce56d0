/*
 * Suspend lambda that, on its first step, calls into the AndroidComposeView held by owner, passing
 * itself as the continuation: kind 0 calls l on its F field, and any other kind calls a on its G
 * field. Once that call completes, or on resumption, it returns o63.a.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

class ComposeViewPump(
    val owner: bh3,
    continuation: z40?,
    val kind: Byte
) : mx2(2, continuation), ew0 {
    var resumed = false

    override fun create(value: Any?, completion: z40): z40 {
        return when (kind.toInt()) {
            0 -> ComposeViewPump(owner, completion, 0)
            else -> ComposeViewPump(owner, completion, 1)
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as z50, continuation as z40) as ComposeViewPump).invokeSuspend(o63.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = a60.COROUTINE_SUSPENDED
        if (resumed) {
            nh3.A(result)
        } else {
            nh3.A(result)
            val view: AndroidComposeView = owner.i
            // Set before the call so that a resumption skips the call and goes straight to the
            // return.
            resumed = true
            val out = if (kind.toInt() == 0) {
                view.F.l(this)
            } else {
                view.G.a(this)
            }
            if (out === suspended) return suspended
        }
        return o63.a
    }
}
