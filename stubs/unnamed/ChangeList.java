// Stand-in for androidx.compose.runtime.changelist.ChangeList as the recovered sources call it.
package unnamed;

public class ChangeList {
}
