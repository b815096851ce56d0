/*
 * Packs a runInScope call with these arguments into a suspend lambda whose receiver is
 * RestrictedScope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun StatusCollector(
    scope: CoroutineScope,
    state: ScopeState,
    options: ScopeOptions,
    callback: (Any?) -> Any?
): suspend RestrictedScope.() -> Unit = {
    runInScope(scope, state, options, callback)
}
