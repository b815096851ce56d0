// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker as the recovered sources call it.
package unnamed;

public final class SyntheticMarker {
}
