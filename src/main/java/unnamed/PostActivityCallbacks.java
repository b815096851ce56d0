/*
 * Post-start and post-resume half of the process lifecycle counting, working on the same owner as
 * LifecycleActivityCallbacks.
 */
package unnamed;

import android.app.Activity;

public final class PostActivityCallbacks extends ActivityLifecycleAdapter {
    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        int i = owner.startedCounter + 1;
        owner.startedCounter = i;
        // ON_START fires only when startedCounter goes from 0 to 1 after ON_STOP was sent, and
        // stopSent is then cleared.
        if ( i == 1 && owner.stopSent ) {
            owner.registry.handleLifecycleEvent(LifecycleEvent.ON_START);
            owner.stopSent = false;
        }
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        owner.activityResumed();
    }

    final ProcessLifecycleOwner owner;

    public PostActivityCallbacks(ProcessLifecycleOwner processLifecycleOwner) {
        this.owner = processLifecycleOwner;
    }
}
