// Stand-in for a holder of a Compose recompose scope (DispatchTask kind 15) as the recovered sources call it.
package unnamed;

public class ScopeHolder {
    public ScopeState scope;
}
