// Stand-in for androidx.compose.runtime.CompositionLocalMap (the composition's locals) as the recovered sources call it.
package unnamed;

public final class Density {
    static final Density INSTANCE = new Density();

    private Density() {
    }
}
