/*
 * Reacts to ad lifecycle callbacks. On shown, clicked, opened and impression events it reads that
 * event's own boolean flag from SettingsHolder, and if the flag is set it calls runAsync. runAsync
 * checks a second flag, G5, shared by all four events, before queuing an ActionRunnable on
 * BackgroundExecutor.a. The failed and closed callbacks do nothing, so work is queued only when
 * both the event flag and G5 are true.
 */
package unnamed;

import android.content.Context;

public final class AdLifecycleListener implements AdLoadListener, AdShowListener, AdEventListener, AdSignalListener {
    public final Context context;
    public final EventLogger settings;

    public AdLifecycleListener(Context context, EventLogger settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final void onAdFailed(String str) {
    }

    @Override
    public final void onAdShown() {
        BooleanFlag booleanFlag = ConfigKeys.L5;
        if (((Boolean) SettingsHolder.e.c.a(booleanFlag)).booleanValue()) {
            runAsync(this.context);
        }
    }

    /**
     * This method is public and takes any context, although the callbacks always pass the stored
     * one. When G5 is false nothing is queued, even if the event's own flag was set. The runnable
     * gets this listener, the context and the byte 11, unchanged.
     */
    public final void runAsync(Context context) {
        BooleanFlag booleanFlag = ConfigKeys.G5;
        if (((Boolean) SettingsHolder.e.c.a(booleanFlag)).booleanValue()) {
            BackgroundExecutor.a.execute(new ActionRunnable(this, context, (byte) 11));
        }
    }

    @Override
    public final void onAdClicked(AdError adError) {
        BooleanFlag booleanFlag = ConfigKeys.J5;
        if (((Boolean) SettingsHolder.e.c.a(booleanFlag)).booleanValue()) {
            runAsync(this.context);
        }
    }

    @Override
    public final void onAdOpened(ResultCallback resultCallback) {
        BooleanFlag booleanFlag = ConfigKeys.I5;
        if (((Boolean) SettingsHolder.e.c.a(booleanFlag)).booleanValue()) {
            runAsync(this.context);
        }
    }

    @Override
    public final void onAdClosed(AdCloseInfo adCloseInfo) {
    }

    @Override
    public final void onAdImpression() {
        BooleanFlag booleanFlag = ConfigKeys.K5;
        if (((Boolean) SettingsHolder.e.c.a(booleanFlag)).booleanValue()) {
            runAsync(this.context);
        }
    }
}
