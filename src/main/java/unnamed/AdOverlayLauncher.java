/*
 * Launches a full-screen ad overlay for an ad whose result future has finished. launch takes the
 * result, marks the shown record, builds playback settings from the shared app state and the ad
 * options, and passes an AdOverlayInfoParcel with the event logger to OverlayLauncher.launch. The
 * Object fields are cast back to the collaborator types that the ten-argument constructor stores.
 * getOptions returns the same options object that launch reads.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class AdOverlayLauncher implements AdOverlayCallback {
    /**
     * When false, launch skips the app state holder and uses false readiness, no mute and volume
     * 0.
     */
    public boolean hasOverlay;
    public final Object adOptions;
    public final Object adOverlay;
    public final Object adRequest;
    public final Object appInfo;
    public final Object appState;
    public final Object callbacks;
    public final Object context;
    public final Object handles;
    public final Object listener;

    /**
     * Fills every final field with an empty HashMap, HashSet or WeakHashMap instead of
     * collaborators, and leaves hasOverlay false.
     */
    public AdOverlayLauncher() {
        this.context = new HashMap();
        this.listener = new HashMap();
        this.adRequest = new HashMap();
        this.adOptions = new HashSet();
        this.adOverlay = new HashSet();
        this.appInfo = new HashSet();
        this.appState = new HashMap();
        this.handles = new HashSet();
        this.callbacks = new WeakHashMap();
    }

    public AdOverlayLauncher(Context context, AdOverlayListener adOverlayListener, AdResultFuture adResultFuture, AdOptions adOptions, ProtoRecord protoRecord, AdFormatInfo adFormatInfo, boolean z, AppStateHolder appStateHolder, SignalsHolder signalsHolder, EventLogger eventLogger) {
        this.context = context;
        this.listener = adOverlayListener;
        this.adRequest = adResultFuture;
        this.adOptions = adOptions;
        this.adOverlay = protoRecord;
        this.appInfo = adFormatInfo;
        this.appState = appStateHolder;
        this.hasOverlay = z;
        this.handles = signalsHolder;
        this.callbacks = eventLogger;
    }

    @Override // unnamed.AdOverlayCallback
    public final void launch(boolean z, Context context, CloseHandler closeHandler) {
        AppStateHolder appStateHolder = (AppStateHolder) this.appState;
        // The ad result is taken from the result future through FutureUtils.getDone.
        AdResult adResult = (AdResult) FutureUtils.getDone((AdResultFuture) this.adRequest);
        ProtoRecord protoRecord = (ProtoRecord) this.adOverlay;
        // The record is marked shown before any config is built or the overlay is started.
        protoRecord.markShown(true);
        boolean overlayEnabled = this.hasOverlay;
        boolean ready = overlayEnabled ? appStateHolder.isReady(false) : false;
        ContextUtils contextUtils = AdServices.INSTANCE.contextUtils;
        boolean appVisible = ContextUtils.isAppVisible((Context) this.context);
        boolean muted;
        if (overlayEnabled) {
            // Muted and volume are each read in a block synchronized on the holder, so they pair
            // with writers that lock the same object.
            synchronized (appStateHolder) {
                muted = appStateHolder.muted;
            }
        } else {
            muted = false;
        }
        float volume;
        if (overlayEnabled) {
            synchronized (appStateHolder) {
                volume = appStateHolder.volume;
            }
        } else {
            volume = 0.0f;
        }
        AdOptions adOptions = (AdOptions) this.adOptions;
        // The z argument of launch and the options' autoPlay setting go into the config beside the
        // state read above, and the last flag is always false.
        OverlayConfig overlayConfig = new OverlayConfig(ready, appVisible, muted, volume, z, adOptions.autoPlay, false);
        // A null close handler is allowed; otherwise it is told the overlay closed before the new
        // one is launched.
        if (closeHandler != null) {
            closeHandler.onOverlayClosed();
        }
        Object creator = AdOverlayInfoParcel.CREATOR;
        OverlayInfo overlayInfo = (OverlayInfo) adResult.response.get();
        int i = adOptions.orientation;
        AdOverlayListener adOverlayListener = (AdOverlayListener) this.listener;
        String str = adOptions.placement;
        AdUnitInfo adUnitInfo = adOptions.unitInfo;
        String str2 = adUnitInfo.adUnitId;
        String str3 = adUnitInfo.adFormat;
        AdFormatInfo adFormatInfo = (AdFormatInfo) this.appInfo;
        String str4 = adFormatInfo.appName;
        // The signals holder is passed only when the options report signals, else null; the URL
        // comes from the shown record, and the third argument is fixed at true.
        OverlayLauncher.launch(context, new AdOverlayInfoParcel(overlayInfo, protoRecord, i, adOverlayListener, str, overlayConfig, str2, str3, str4, closeHandler, adOptions.hasSignals() ? (SignalsHolder) this.handles : null, protoRecord.getUrl()), true, (EventLogger) this.callbacks);
    }

    @Override // unnamed.AdOverlayCallback
    public final AdOptions getOptions() {
        return (AdOptions) this.adOptions;
    }
}
