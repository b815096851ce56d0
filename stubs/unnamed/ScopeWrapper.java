// Stand-in for a wrapper of a Compose recompose scope as the recovered sources call it.
package unnamed;

public class ScopeWrapper {
    public ScopeWrapper(ScopeState scope) {
    }
}
