/*
 * A singleton lifecycle owner whose registry reports resume events, based on counting the
 * activities that are resumed. A pending delayed pause is cancelled when an activity resumes
 * before that pause is sent.
 */
package unnamed;

import android.os.Handler;

public final class ProcessLifecycleOwner implements LifecycleOwner {

    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    public int startedCounter;

    public int resumedCounter;

    public boolean pauseSent = true;

    public boolean stopSent = true;

    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    public Handler handler;

    public final ServiceMessage delayedPauseRunnable = new ServiceMessage(this, (byte) 25);

    public final InitializationRunnable initializationRunnable =
            new InitializationRunnable(this, (byte) 13);


    public final void activityResumed() {
        resumedCounter++;
        // Only the change from zero to one resumed activity acts. If a pause was already sent,
        // ON_RESUME is dispatched. Otherwise the delayed pause is removed so that no pause and
        // resume pair is emitted; handler must be set before this path runs.
        if (this.resumedCounter == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                this.pauseSent = false;
            } else {
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    @Override
    public final LifecycleOwnerBase getLifecycle() {
        return registry;
    }

}
