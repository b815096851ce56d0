/*
 * Decrements the process-wide started and resumed counts held by ProcessLifecycleOwner. The
 * matching increments happen in PostActivityCallbacks, which this class registers on each activity
 * before it is created. ON_STOP is emitted only when the started count drops to zero after a pause
 * was sent. The last pause is deferred through the owner's handler instead of being handled at
 * once.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class LifecycleActivityCallbacks extends ActivityLifecycleAdapter {
    final ProcessLifecycleOwner owner;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Calling getClass() here only forces a NullPointerException on a null activity.
        activity.getClass();
        // Below API 29 the platform delivers no pre-create callback, so the listener is attached
        // through the tagged fragment instead. The fragment must already exist, or getClass()
        // throws.
        if (Build.VERSION.SDK_INT < 29) {
            int marker = LifecycleFragment.INIT_MARKER;
            Fragment fragmentByTag = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            fragmentByTag.getClass();
            LifecycleFragment lifecycleFragment = (LifecycleFragment) fragmentByTag;
            lifecycleFragment.processListener = owner.initializationListener;
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        ActivityCallbacks.register(activity, new PostActivityCallbacks(owner));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        int i = owner.startedCounter - 1;
        owner.startedCounter = i;
        // For example, with two started activities the first stop leaves 1 and does nothing; the
        // second reaches 0 and sends ON_STOP if pauseSent is set.
        if ( i == 0 && owner.pauseSent ) {
            owner.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            owner.stopSent = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        int i = owner.resumedCounter - 1;
        owner.resumedCounter = i;
        if (i == 0) {
            Handler handler = owner.handler;
            handler.getClass();
            // When the last resumed activity pauses, the pause runnable runs 700 ms later rather
            // than at once.
            handler.postDelayed(owner.delayedPauseRunnable, 700L);
        }
    }

    public LifecycleActivityCallbacks(ProcessLifecycleOwner processLifecycleOwner) {
        this.owner = processLifecycleOwner;
    }
}
