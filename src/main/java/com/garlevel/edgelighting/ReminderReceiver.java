/*
 * Passes a reminder alarm broadcast on to the running NotificationService instance. Intents that
 * are null or carry any other action are ignored, and nothing happens when no instance exists.
 */
package com.garlevel.edgelighting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReminderReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || !"com.garlevel.edgelighting.ACTION_REMINDER".equals(intent.getAction())) {
            return;
        }
        // The alarm only reaches a running listener; without one there is nothing to remind of.
        NotificationService service = NotificationService.Companion.getInstance();
        if (service != null) {
            service.triggerReminderFromReceiver();
        }
    }
}
