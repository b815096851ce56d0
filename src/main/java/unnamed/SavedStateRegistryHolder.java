/*
 * A LifecycleOwner that also provides a SavedStateStore through getSavedStateRegistry.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateRegistryHolder extends LifecycleOwner {
    SavedStateStore getSavedStateRegistry();
}
