// Stand-in for androidx.savedstate's SavedStateRegistryOwner as its restore task calls it as the recovered sources call it.
package unnamed;

import android.os.Bundle;

public class StateOwner {
    public final Registry stateRegistry = new Registry();

    /** Stand-in for SavedStateRegistryController. */
    public static final class Registry {
        public void restore(Bundle state) {
        }
    }
}
