/*
 * Reacts to the screen-off broadcast while the static MainActivity flag is set by hiding the edge
 * light and then turning the display back on with a short wake lock.
 */
package com.garlevel.edgelighting.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.garlevel.edgelighting.EdgeLightingListener;
import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.utils.Logger;

import java.util.Objects;

public class ScreenReceiver extends BroadcastReceiver implements EdgeLightingListener {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without an action throws NullPointerException here instead of being ignored.
        String action = Objects.requireNonNull(intent.getAction());
        // Every other action, including screen-on, is ignored, as is screen-off while the flag is
        // false.
        if(action.equals(Intent.ACTION_SCREEN_OFF) && MainActivity.EDGELIGHT_ENABLED){
            MainActivity.hideEdgeLight();

            // Briefly wake the screen back up after it was turned off
            PowerManager pm = (PowerManager) Objects.requireNonNull(context.getSystemService(Context.POWER_SERVICE));
            // ACQUIRE_CAUSES_WAKEUP makes acquiring the bright lock switch the screen on, not just
            // keep it on.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                    PowerManager.ACQUIRE_CAUSES_WAKEUP, "TrueEdge:wakelock");
            // The 500 ms timeout caps how long the lock can be held.
            wl.acquire(500L);
            wl.release();
            Logger.log("ScreenReceiver", "Turning screen on");
        }
    }
}
