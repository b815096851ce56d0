// Stand-in for androidx.compose.ui.platform.AndroidCompositionLocals (LocalContext / LocalResources keys) as the recovered sources call it.
package unnamed;

public final class LocalContextKey {
    /** Both read as the host view's Resources. */
    public static final Object resourcesKey = new Object();
    public static final Object context = new Object();
}
