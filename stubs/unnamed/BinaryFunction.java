// Stand-in for kotlin.jvm.functions.Function2 as the recovered sources call it.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2<Object, Object, Object> {
}
