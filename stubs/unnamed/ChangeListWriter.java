// Stand-in for androidx.compose.runtime.changelist.ComposerChangeListWriter as the recovered sources call it.
package unnamed;

public class ChangeListWriter {
    public ChangeList changeList;
    public boolean implicitRootStart;
}
