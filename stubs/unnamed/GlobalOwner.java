// Stand-in for the LifecycleOwner of Coil's GlobalLifecycle (always resumed) as the recovered sources call it.
package unnamed;

public final class GlobalOwner {
}
