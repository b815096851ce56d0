// Stand-in for kotlin.jvm.internal.Intrinsics (obfuscated name) as the recovered sources call it.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class v61 {
    public static void I(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
