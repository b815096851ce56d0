// Stand-in for kotlin.jvm.functions.Function1 as the recovered sources call it.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface StyleSelectionHost extends Function1 {
}
