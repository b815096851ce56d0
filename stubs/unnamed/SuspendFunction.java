// Stand-in for kotlin.jvm.functions.Function2 as the recovered sources call it.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction extends Function2 {
}
