// Stand-in for androidx.compose.runtime.RecomposeScopeImpl (pending invalidation) as the recovered sources call it.
package unnamed;

public class InvalidScope {
    public boolean flag;
}
