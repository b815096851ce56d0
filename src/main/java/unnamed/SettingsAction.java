/*
 * Function0 callback bound to a SettingsActivity, where kind chooses what invoke does. Most kinds
 * return Unit, and kind 2 returns the activity's private SharedPreferences.
 */
package unnamed;

import android.content.Context;

import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.PremiumManager;
import com.garlevel.edgelighting.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsAction implements Function0 {
   public final byte kind;
   public final SettingsActivity activity;

   public SettingsAction(SettingsActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      String mode = SettingsActivity.currentMode;
      SettingsActivity activity = this.activity;
      switch (kind) {
         case 0:
            // reminderSyncPending is set on the first call, so later kind-0 invocations do
            // nothing.
            if (!activity.reminderSyncPending) {
               activity.reminderSyncPending = true;
               // The activity finishes at once if it started under 5000 ms ago, if
               // stealthSyncPending is set, or if the user is premium. For example, an activity
               // opened 3000 ms ago finishes without an ad. Otherwise an ad is shown first.
               if (System.currentTimeMillis() - activity.startTimeMillis < 5000L || activity.stealthSyncPending || PremiumManager.INSTANCE.isPremiumUser(activity)) {
                  activity.finish();
               } else {
                  MainActivity.isActive = true;
                  AdManager adManager = activity.adManager;
                  if (adManager == null) {
                     // adManager is a lateinit property, so reaching this point unset throws
                     // instead of continuing.
                     Intrinsics.throwUninitializedPropertyAccessException("adManager");
                     throw null;
                  }

                  // Kind 3 has no case of its own and falls to default, so after the ad this
                  // callback finishes the activity.
                  SettingsAction onDone = new SettingsAction(activity, (byte)3);
                  adManager.show(new ActionTask(activity, onDone, adManager, (byte)0));
               }
            }
            break;
         case 1:
            // The mode is stored as Custom before refreshLightingRows runs, so the rows are
            // rebuilt with the new value.
            activity.getPrefs().edit().putString("color_mode", "Custom").apply();
            activity.refreshLightingRows();
            break;
         case 2:
            return activity.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
         case 4:
            // A premium gate closed without an unlock: nothing was changed before the gate.
            break;
         // Reached by kind 3 and any other kind without a case.
         default:
            activity.finish();
            return unit;
      }

      return unit;
   }
}
