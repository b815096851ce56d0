/*
 * The posted task looks up a flash camera and records it in FlashlightController's shared fields.
 * Only if blinking is still wanted does it create the TorchCallback session and switch the torch
 * on through DeferredAction. findFlashCamera walks the camera list once. It returns the first
 * back-facing flash camera, else the first camera with any flash, else null.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

/**
 * Runs on FlashlightController's executor; kind 0 starts a blink session: it finds a camera with a
 * flash unit, then switches the torch on through DeferredAction, whose TorchCallback keeps toggling
 * every periodMillis until the flashlight is stopped.
 */
public final class FlashBlinkTask implements Runnable {
    public final byte kind;
    public final Context context;
    public final long periodMillis;

    public FlashBlinkTask(Context context, long periodMillis, byte kind) {
        this.kind = kind;
        this.context = context;
        this.periodMillis = periodMillis;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String cameraId = findFlashCamera(this.context);
                // Without a flash camera blinking cannot start, so the active flag is cleared for
                // later calls.
                if (cameraId == null) {
                    FlashlightController.flashlightActive = false;
                    return;
                }
                // Recorded before the active check, so a stop that races with this start still
                // switches this camera's torch off.
                FlashlightController.pendingUrl = cameraId;
                // A stop may have arrived while the camera was being looked up, and then no
                // session is started.
                if (!FlashlightController.flashlightActive) {
                    return;
                }
                TorchCallback session = new TorchCallback(this.context, cameraId, this.periodMillis);
                // Stored before the torch goes on, so a stop from this point on finds this
                // session.
                FlashlightController.flashState.current = session;
                // Runs directly on this executor thread rather than being posted.
                new DeferredAction(this.context, cameraId, true, session).run();
                return;
            default:
                // Kind 0 is the only task; any other kind throws.
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }

    /**
     * The back camera's flash is preferred; any camera with a flash unit is the fallback.
     */
    public static String findFlashCamera(Context context) {
        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager == null) {
                return null;
            }
            String fallback = null;
            // Ids are scanned in the order the camera manager lists them. For example a front
            // camera with flash, then a back camera with flash, returns the back one; a front
            // camera alone is returned as the fallback.
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                // Boolean.TRUE.equals also skips cameras where the characteristic is missing.
                if (!Boolean.TRUE.equals(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    continue;
                }
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    return id;
                }
                if (fallback == null) {
                    fallback = id;
                }
            }
            return fallback;
        } catch (Exception e) {
            Log.e("FlashlightHelper", "No camera with a flash unit", e);
            return null;
        }
    }
}
