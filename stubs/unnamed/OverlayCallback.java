// Stand-in for the Google Mobile Ads overlay-closed callback as the recovered sources call it.
package unnamed;

import com.google.android.gms.internal.ads.zzcmu;

public final class OverlayCallback implements Runnable {
    public final zzcmu overlay;

    public OverlayCallback(zzcmu overlay, byte kind) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        this.overlay.onOverlayClosed();
    }
}
