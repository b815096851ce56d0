// Stand-in for androidx.compose.runtime.ComposerImpl's change state as the recovered sources call it.
package unnamed;

public class ComposerState {
    public final Changes changes = new Changes();
    public InvalidScope pendingScope;

    /** The composer's pending changes. */
    public static class Changes {
        public boolean dirty;
    }
}
