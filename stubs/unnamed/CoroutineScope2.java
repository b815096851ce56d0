// Stand-in for kotlinx.coroutines.CoroutineScope as the recovered sources call it.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface CoroutineScope2 extends CoroutineScope {
}
