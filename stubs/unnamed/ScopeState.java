// Stand-in for androidx.compose.runtime.RecomposeScope as the recovered sources call it.
package unnamed;

public class ScopeState {
}
