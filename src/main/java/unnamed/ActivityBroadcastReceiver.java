/*
 * One receiver class serves MainActivity, and the kind given at construction picks its job. Kind 3
 * re-applies the app font when the font-change broadcast arrives. Any other kind throws on the
 * first broadcast it receives, so an instance has to be registered with a kind handled here.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlevel.edgelighting.MainActivity;

/** Runtime receivers of MainActivity; kind selects the job. */
public final class ActivityBroadcastReceiver extends BroadcastReceiver {
    public final byte kind;
    public final MainActivity activity;

    public ActivityBroadcastReceiver(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 3:
                // The font carousel in Settings stored a new app_font_name.
                if (intent != null && "com.garlevel.edgelighting.ACTION_FONT_CHANGED".equals(intent.getAction())) {
                    activity.applyAppFont();
                }
                return;
            default:
                // A kind that is not handled fails loudly instead of ignoring broadcasts.
                throw new IllegalStateException("Unknown receiver kind " + this.kind);
        }
    }
}
