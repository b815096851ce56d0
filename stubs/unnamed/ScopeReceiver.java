// Stand-in for androidx.compose.foundation.layout.RowScope (a button's content receiver) as the recovered sources call it.
package unnamed;

public interface ScopeReceiver {
}
