// Stand-in for androidx.savedstate's SavedStateRegistryOwner as its restore task calls it as the recovered sources call it: its registry hands on to the served SavedStateRegistryController.
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public class StateOwner {
    public final Registry stateRegistry;

    public StateOwner(SavedStateRegistryOwner owner) {
        this.stateRegistry = new Registry(SavedStateRegistryController.create(owner));
    }

    /** Stand-in for SavedStateRegistryController. */
    public static final class Registry {
        private final SavedStateRegistryController controller;

        Registry(SavedStateRegistryController controller) {
            this.controller = controller;
        }

        public void restore(Bundle state) {
            controller.performRestore(state);
        }
    }
}
