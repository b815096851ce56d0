// Stand-in for androidx.compose.runtime.State as the recovered sources call it.
package unnamed;

public interface StateValue {
    Object getValue();
}
