// Stand-in for kotlin.coroutines.Continuation as the recovered sources call it.
package unnamed;

import kotlin.coroutines.Continuation;

public interface Continuation2 extends Continuation<Object> {
}
