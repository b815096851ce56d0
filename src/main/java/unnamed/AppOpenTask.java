/*
 * Packages app-open work as a Function0 so it can be queued or posted like any other callback,
 * with kind choosing the action. Every kind other than 0 and 1 takes the default branch. That
 * branch registers the manager for activity lifecycle callbacks and as a process lifecycle
 * observer, then loads. Kind 1 removes both registrations and clears the held references.
 */
package unnamed;

import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * App-open ad work for one AppOpenManager: 0 = load once the ads SDK is initialized,
 * 1 = tear down (stop listening and drop the held ad), 2 = start listening and load the first ad.
 */
public final class AppOpenTask implements Function0 {
    public final byte kind;
    public final AppOpenManager manager;

    public AppOpenTask(AppOpenManager manager, byte kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        AppOpenManager manager = this.manager;
        switch (kind) {
            case 0:
                manager.loadAd();
                break;
            case 1: {
                // This mirrors the default branch by removing the same two registrations it adds.
                manager.application.unregisterActivityLifecycleCallbacks(manager);
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(manager);
                LoadedAppOpenAd openAd = manager.appOpenAd;
                if (openAd != null) {
                    // The held ad's content callback is cleared, so that ad no longer reports back
                    // to a callback tied to this manager.
                    openAd.callbackHolder.fullScreenContentCallback = null;
                }
                manager.appOpenAd = null;
                // currentActivity is cleared too, so the manager keeps no activity reference after
                // teardown.
                manager.currentActivity = null;
                break;
            }
            default:
                manager.application.registerActivityLifecycleCallbacks(manager);
                ProcessLifecycleOwner.get().getLifecycle().addObserver(manager);
                manager.loadAd();
                break;
        }
        return Unit.INSTANCE;
    }
}
