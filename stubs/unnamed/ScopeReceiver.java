// Stand-in for kotlinx.coroutines.CoroutineScope (a suspend lambda's receiver) as the recovered sources call it.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface ScopeReceiver extends CoroutineScope {
}
