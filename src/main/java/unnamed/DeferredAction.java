package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;
import kotlin.jvm.functions.Function0;

/**
 * A Runnable whose kind selects one of three jobs. Each constructor fixes the kind and how the
 * shared fields are read in run().
 */
public final class DeferredAction implements Runnable {
    public final byte kind;
    public final Object action;
    public final Object handler;
    public final boolean identifier;
    public final Object token;

    public DeferredAction(SessionReportingCoordinator sessionReportingCoordinator, CrashlyticsReport.Session.Event event, EventMetadata eventMetadata, boolean z) {
        this.kind = 1;
        this.action = sessionReportingCoordinator;
        this.handler = event;
        this.token = eventMetadata;
        this.identifier = z;
    }

    public DeferredAction(SettingsActivity settingsActivity, final boolean z, Function0 onSuccess, Function0 onEmpty) {
        this.kind = 2;
        this.action = settingsActivity;
        this.identifier = z;
        this.handler = onSuccess;
        this.token = onEmpty;
    }

    public DeferredAction(Context context, String str, boolean z, TorchCallback cb) {
        this.kind = 0;
        this.action = context;
        this.handler = str;
        this.identifier = z;
        this.token = cb;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object obj = this.token;
        Object obj2 = this.handler;
        boolean z = this.identifier;
        Object obj3 = this.action;
        switch (kind) {
            case 0: {
                Context context = (Context) obj3;
                String str = (String) obj2;
                TorchCallback cb = (TorchCallback) obj;
                try {
                    CameraManager cm = (CameraManager) context.getSystemService("camera");
                    // z is the requested torch state for camera id str.
                    cm.setTorchMode(str, z);
                    // The callback is posted to the main handler rather than run on the current
                    // thread.
                    FlashlightController.mainHandler.post(new CallbackTask(cb, z, (byte) 2));
                } catch (Throwable e) {
                    Log.e("FlashlightHelper", "Error toggling torch safely", e);
                    FlashlightController.mainHandler.post(new ContextTask(context, (byte) 1));
                }
                return;
            }
            case 1:
                SessionReportingCoordinator.g((SessionReportingCoordinator) obj3, (CrashlyticsReport.Session.Event) obj2,
                        (EventMetadata) obj, z);
                return;
            default: {
                SettingsActivity activity = (SettingsActivity) obj3;
                Function0 onSuccess = (Function0) obj2;
                Function0 onEmpty = (Function0) obj;
                String tag = SettingsActivity.TAG;
                // Toasts and callbacks are skipped once the activity is finishing or destroyed.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (z) {
                    // Toast duration 1 is the long duration. z selects the success path or the
                    // empty-restore path.
                    Toast.makeText(activity, activity.getString(R.string.msg_restore_success), Toast.LENGTH_LONG).show();
                    onSuccess.invoke();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.msg_restore_empty), Toast.LENGTH_LONG).show();
                    onEmpty.invoke();
                }
                return;
            }
        }
    }
}
