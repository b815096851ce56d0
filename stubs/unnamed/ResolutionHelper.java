// Stand-in for Play services' zap, the LifecycleCallback that resolves connection failures as the recovered sources call it.
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

public class ResolutionHelper implements DialogInterface.OnCancelListener {
    public boolean started;
    public final ActivityHost fragment;
    public final AvailabilityChecker availability = new AvailabilityChecker();
    public final AtomicReference pendingFailure = new AtomicReference();
    public final ApiManager apiManager = new ApiManager();

    public ResolutionHelper(ActivityHost fragment) {
        this.fragment = fragment;
    }

    public Activity getActivity() {
        return this.fragment.getActivity();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only clears the pending failure in this stub; Play services' helper also reports it to
        // the API manager as a cancelled connection.
        this.pendingFailure.set(null);
    }

    /** Stand-in for GoogleApiManager as the helper reports to it. */
    public static final class ApiManager {
        public final Handler handler = new Handler(Looper.getMainLooper());

        public void reportFailure(ConnectionStatus status, int clientId) {
            this.handler.sendMessage(this.handler.obtainMessage(5, clientId, 0, status));
        }
    }
}
