// Stand-in for androidx.savedstate.SavedStateRegistry as the recovered sources call it.
package unnamed;

public class SavedStateStore {
}
