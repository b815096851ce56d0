/*
 * Forwards each background-state change to the service's handler as message 1 carrying the boxed
 * flag, so the change is handled on the handler's thread.
 */
package unnamed;

import android.os.Handler;

public final class BackgroundStateListener implements StateListener {
    public final BackgroundService service;

    public BackgroundStateListener(BackgroundService service) {
        this.service = service;
    }

    @Override
    public void onBackgroundStateChanged(boolean z) {
        Boolean value = z;
        Handler handler = service.handler;
        handler.sendMessage(handler.obtainMessage(1, value));
    }
}
