/*
 * Packs one of three deferred jobs into a Runnable, with kind fixed by the constructor used and
 * the four generic fields holding that constructor's arguments. Kind 0 switches the camera torch
 * and posts the outcome to FlashlightController.mainHandler, kind 1 forwards a Crashlytics event
 * and its metadata to SessionReportingCoordinator.g, and kind 2 reports a settings restore result
 * on the activity.
 */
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

public final class DeferredAction implements Runnable {
    public final byte kind;
    /**
     * action, handler, token and identifier change meaning per kind; run() casts them back
     * according to the constructor that set kind.
     */
    public final Object action;
    public final Object handler;
    public final boolean identifier;
    public final Object token;

    public DeferredAction(SessionReportingCoordinator sessionReportingCoordinator, CrashlyticsReport.Session.Event event, EventMetadata eventMetadata, boolean includeAllEvents) {
        this.kind = 1;
        this.action = sessionReportingCoordinator;
        this.handler = event;
        this.token = eventMetadata;
        this.identifier = includeAllEvents;
    }

    public DeferredAction(SettingsActivity settingsActivity, final boolean restored, Function0 onSuccess, Function0 onEmpty) {
        this.kind = 2;
        this.action = settingsActivity;
        this.identifier = restored;
        this.handler = onSuccess;
        this.token = onEmpty;
    }

    public DeferredAction(Context context, String cameraId, boolean torchOn, TorchCallback cb) {
        this.kind = 0;
        this.action = context;
        this.handler = cameraId;
        this.identifier = torchOn;
        this.token = cb;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) action;
                String cameraId = (String) handler;
                boolean torchOn = identifier;
                TorchCallback cb = (TorchCallback) token;
                try {
                    // Any Throwable from the camera service or setTorchMode is logged, and a
                    // ContextTask is posted instead of the CallbackTask.
                    CameraManager cameraManager = (CameraManager) context.getSystemService("camera");
                    cameraManager.setTorchMode(cameraId, torchOn);
                    FlashlightController.mainHandler.post(new CallbackTask(cb, torchOn, (byte) 2));
                } catch (Throwable e) {
                    Log.e("FlashlightHelper", "Error toggling torch safely", e);
                    FlashlightController.mainHandler.post(new ContextTask(context, (byte) 1));
                }
                return;
            }
            case 1:
                SessionReportingCoordinator.g((SessionReportingCoordinator) action, (CrashlyticsReport.Session.Event) handler,
                        (EventMetadata) token, identifier);
                return;
            // Kind 2 is handled by default, so any kind other than 0 and 1 runs this branch.
            default: {
                SettingsActivity activity = (SettingsActivity) action;
                boolean restored = identifier;
                Function0 onSuccess = (Function0) handler;
                Function0 onEmpty = (Function0) token;
                // A finishing or destroyed activity gets no toast, and neither callback runs.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // Only one of the two callbacks runs, after its matching long toast.
                if (restored) {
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
