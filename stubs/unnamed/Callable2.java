// Stand-in for kotlin.jvm.functions.Function0 as the recovered sources call it.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Callable2 extends Function0 {
}
