/*
 * BroadcastReceiver whose owner and kind are fixed at construction, with onReceive switching on
 * kind. Kind 1 recreates the owning Activity on the locale-change action; any other kind throws
 * IllegalStateException on the first broadcast, so only kind 1 can be registered.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Runtime receivers of the app's activities; kind selects the job. */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final byte kind;
    public final Object owner;

    public ConnectivityReceiver(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 1:
                // The app language changed (LanguageClickListener): rebuild the screen so that
                // attachBaseContext wraps it with the new locale.
                Activity activity = (Activity) this.owner;
                // The null-intent, action and finishing or destroyed checks keep recreate from
                // running on a dying activity or for an unrelated broadcast.
                if (intent != null && "com.example.edgelighting.ACTION_LOCALE_CHANGED".equals(intent.getAction())
                        && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.recreate();
                }
                return;
            default:
                throw new IllegalStateException("Unknown receiver kind " + this.kind);
        }
    }
}
