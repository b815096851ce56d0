/*
 * Adapter that acts as both task completion handler and task continuation for one
 * FirebaseRemoteConfig. Each callback is forwarded, together with the held config, to that class's
 * static helpers b and h.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigContinuation implements TaskCompletionHandler, TaskContinuation {
    public final FirebaseRemoteConfig config;

    public RemoteConfigContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public final Object onComplete(Task task) {
        return FirebaseRemoteConfig.b(this.config, task);
    }

    @Override
    public final Task then(Object result) {
        return FirebaseRemoteConfig.h(this.config, (Void) result);
    }
}
