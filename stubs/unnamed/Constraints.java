// Stand-in for androidx.compose.ui.unit.Constraints as the recovered sources call it.
package unnamed;

public final class Constraints {
}
