/*
 * Runnable selected by kind; only kind 8 is handled, turning off the torch of the camera whose id
 * is value, and any other kind throws IllegalStateException when run.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.util.Log;

/**
 * Runs on FlashlightController's executor; kind 8 switches the torch of the given camera off, after
 * any toggle still queued before it.
 */
public final class ContextStringTask implements Runnable {
    public final byte kind;
    public final Context context;
    public final String value;

    public ContextStringTask(Context context, String value, byte kind) {
        this.kind = kind;
        this.context = context;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                try {
                    // A missing camera service skips the call; any throwable, such as
                    // CameraAccessException for a camera in use or IllegalArgumentException for an
                    // unknown id, is logged instead of propagating.
                    CameraManager cameraManager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
                    if (cameraManager != null) {
                        cameraManager.setTorchMode(this.value, false);
                    }
                } catch (Throwable e) {
                    Log.e("FlashlightHelper", "Error turning torch off", e);
                }
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
