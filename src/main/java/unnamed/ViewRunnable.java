/*
 * Runs one of two view jobs, fixed by the constructor that built it. Mode 0 sets an
 * ActionMenuView's horizontal translation from a value the BottomAppBar computes. Mode 1 performs
 * a custom-gesture click on a content ad through the holder's click handler. All fields are final,
 * so an instance always repeats the same job.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Map;

public final class ViewRunnable implements Runnable {
    public final byte mode;
    public final boolean status;
    public final Object target;
    public final View view;
    public final int offset;

    public ViewRunnable(ContentAdHolder contentAdHolder, View view, boolean status, int offset) {
        this.mode = 1;
        this.target = contentAdHolder;
        this.view = view;
        this.status = status;
        this.offset = offset;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Object target = this.target;
        // Only the constructors set mode, to 0 or 1; any value other than 0 takes the ad path.
        switch (mode) {
            case 0:
                View view = this.view;
                ActionMenuView actionMenuView = (ActionMenuView) target;
                // The translation comes from the bar's B method, given the menu view, offset and
                // status.
                actionMenuView.setTranslationX(((BottomAppBar) view).B(actionMenuView, this.offset, status));
                return;
            default:
                ContentAdHolder contentAdHolder = (ContentAdHolder) target;
                AdViewBinding adViewBinding = contentAdHolder.adViewBinding;
                // An ad with no bound view logs an error and returns without clicking.
                if (adViewBinding == null) {
                    int i = AdLogger.level;
                    AdLogger.error("Ad should be associated with an ad view before calling performClickForCustomGesture()");
                    return;
                }
                AdClickHandler clickHandler = contentAdHolder.clickHandler;
                View adView = adViewBinding.getView();
                Map primaryViews = contentAdHolder.adViewBinding.getPrimaryViews();
                Map secondaryViews = contentAdHolder.adViewBinding.getSecondaryViews();
                ImageView.ScaleType scaleType = contentAdHolder.getScaleType();
                // Passes the view, status and offset fixed at construction, plus the views and
                // scale type read at run time.
                clickHandler.performCustomClick(this.view, adView, primaryViews, secondaryViews, status, scaleType, this.offset);
                return;
        }
    }

    /**
     * Takes offset before status, the reverse of the ad constructor's order.
     */
    public ViewRunnable(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int offset, boolean status) {
        this.mode = 0;
        this.view = bottomAppBar;
        this.target = actionMenuView;
        this.offset = offset;
        this.status = status;
    }
}
