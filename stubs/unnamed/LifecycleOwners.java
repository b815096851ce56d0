// Stand-in for the holder of Coil's GlobalLifecycle owner as the recovered sources call it.
package unnamed;

public final class LifecycleOwners {
    public static final GlobalOwner DEFAULT = new GlobalOwner();
}
