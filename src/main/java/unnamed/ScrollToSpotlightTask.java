/*
 * Scrolls the settings screen so a target row sits about 100 dp below the scroll view's top. After
 * 280 ms it posts a ShowSpotlightTask for that row, with the arrow, hint and next button, on the
 * spotlight view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garlevel.edgelighting.SettingsActivity;
import com.garlevel.edgelighting.SpotlightView;

public final class ScrollToSpotlightTask implements Runnable {
   public final ScrollView scrollView;
   public final View targetRow;
   public final SettingsActivity activity;
   public final SpotlightView spotlight;
   public final ImageView spotlightArrow;
   public final TextView spotlightHint;
   public final Button nextButton;
   public final View currentRow;

   public ScrollToSpotlightTask(ScrollView scrollView, View targetRow, SettingsActivity act, SpotlightView spotlight, ImageView spotlightArrow, TextView spotlightHint, Button nextButton, View currentRow) {
      this.scrollView = scrollView;
      this.targetRow = targetRow;
      this.activity = act;
      this.spotlight = spotlight;
      this.spotlightArrow = spotlightArrow;
      this.spotlightHint = spotlightHint;
      this.nextButton = nextButton;
      this.currentRow = currentRow;
   }

   @Override
   public final void run() {
      String mode = SettingsActivity.currentMode;
      ScrollView scroll = this.scrollView;
      View target = this.targetRow;
      SettingsActivity act = this.activity;
      // Without a scroll view, the scroll is skipped but the spotlight task is still posted.
      if(scroll != null) {
         int[] targetLocation = new int[2];
         target.getLocationOnScreen(targetLocation);
         int[] scrollLocation = new int[2];
         scroll.getLocationOnScreen(scrollLocation);
         int offset = targetLocation[1] - scrollLocation[1];
         // Example: a target at screen y 900, the scroll view at 200, scrollY 300 and 100 dp as
         // 275 px give 300 + 700 - 275 = 725. Negative results are clamped to the top.
         scroll.smoothScrollTo(0, Math.max(0, scroll.getScrollY() + offset - act.dpToPx(100)));
      }

      this.spotlight.postDelayed(new ShowSpotlightTask(this.activity, this.spotlight, this.targetRow, this.spotlightArrow, this.spotlightHint, this.nextButton, this.currentRow), 280L);
   }
}
