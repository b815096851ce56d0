package unnamed;

import com.garlevel.edgelighting.MainActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.PremiumManager;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;
import kotlin.Unit;

public final class SettingsAction implements Callable2 {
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
            if (!activity.reminderSyncPending) {
               activity.reminderSyncPending = true;
               if (System.currentTimeMillis() - activity.startTimeMillis < 5000L || activity.stealthSyncPending || PremiumManager.INSTANCE.isPremiumUser(activity)) {
                  activity.finish();
               } else {
                  MainActivity.isActive = true;
                  AdManager adManager = activity.adManager;
                  if (adManager == null) {
                     Checks2.throwUninitialized("adManager");
                     throw null;
                  }

                  SettingsAction onDone = new SettingsAction(activity, (byte)3);
                  adManager.show(new ActionTask(activity, onDone, adManager, (byte)0));
               }
            }
            break;
         case 1:
            activity.getPrefs().edit().putString("color_mode", "Custom").apply();
            activity.refreshLightingRows();
            break;
         case 2:
            return activity.getSharedPreferences("EdgeLightingPrefs", 0);
         case 4: {
            // A premium gate closed without an unlock: the edge style carousel goes back to the
            // saved style (only a style gate has moved its selection).
            RecyclerView stylesList = (RecyclerView) activity.findViewById(R.id.recyclerStyles);
            if (stylesList != null && stylesList.getAdapter() instanceof AnimationStyleAdapter) {
               AnimationStyleAdapter styleAdapter = (AnimationStyleAdapter) stylesList.getAdapter();
               String savedStyle = activity.getPrefs().getString("anim_style", "ORBIT");
               styleAdapter.selectedStyle = savedStyle != null ? savedStyle : "ORBIT";
               styleAdapter.notifyDataSetChanged();
            }
            break;
         }
         default:
            activity.finish();
            return unit;
      }

      return unit;
   }
}
