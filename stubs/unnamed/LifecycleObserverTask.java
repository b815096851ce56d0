// Stand-in for androidx.lifecycle's LifecycleCoroutineScopeImpl (the observer that cancels a
// lifecycleScope once its lifecycle is destroyed) as the recovered sources call it.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

public final class LifecycleObserverTask implements LifecycleEventObserver {
    public final LifecycleOwnerBase lifecycle;
    public final Job job;

    public LifecycleObserverTask(LifecycleOwnerBase lifecycle, Job job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (this.lifecycle.getCurrentState().compareTo(LifecycleState.DESTROYED) <= 0) {
            this.lifecycle.removeObserver(this);
            this.job.cancel(null);
        }
    }
}
