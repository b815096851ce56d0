/*
 * One click listener class serves many screens: kind picks the action, and first and second carry
 * the objects that action needs, cast per case. The cases cover picking an animation, clock,
 * option, font or notification; closing a dialog before running a callback; opening battery
 * settings; and dismissing the first-run spotlight. Any kind not listed falls to the default,
 * which dismisses a dialog and passes false to a callback.
 */
package unnamed;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.edgelighting.ClockStyle;
import com.garlevel.edgelighting.FontItem;
import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.NotificationModel;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SpotlightView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StyleClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; first and second must have the types that branch casts them
     * to, or the cast fails at click time.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public StyleClickListener(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AnimationStyleAdapter animationStyleAdapter = (AnimationStyleAdapter) first;
                // The animation's key, not the animation object, goes to the host callback.
                animationStyleAdapter.host.invoke(((AnimationStyle) second).key);
                return;
            case 1:
                ClockStyleAdapter clockStyleAdapter = (ClockStyleAdapter) first;
                clockStyleAdapter.listener.invoke((ClockStyle) second);
                return;
            case 2:
                RecyclerView.ViewHolder optionPagerItem = (RecyclerView.ViewHolder) first;
                OptionsHolder optionsHolder = (OptionsHolder) second;
                int optionPosition = optionPagerItem.getPosition();
                // NO_POSITION (-1) means the holder is not bound to a row, so the click is ignored
                // instead of indexing values with -1.
                if (optionPosition != RecyclerView.NO_POSITION) {
                    Function1 optionCallback = optionsHolder.callback;
                    String[] values = optionsHolder.values;
                    optionCallback.invoke(values[optionPosition]);
                    return;
                }
                return;
            case 3:
                FontPagerItem fontPagerItem = (FontPagerItem) first;
                FontAdapter fontPicker = (FontAdapter) second;
                int fontPosition = fontPagerItem.getPosition();
                if (fontPosition != RecyclerView.NO_POSITION) {
                    FontItem fontItem = (FontItem) fontPicker.fonts.get(fontPosition);
                    // The listener is told first, then the adapter marks the font selected by its
                    // name.
                    fontPicker.onFontSelected.invoke(fontItem);
                    fontPicker.selectFont(fontItem.getName());
                    return;
                }
                return;
            case 4:
                Dialog confirmDialog = (Dialog) first;
                Function0 voidAction = (Function0) second;
                // The dialog is dismissed before the action runs.
                confirmDialog.dismiss();
                voidAction.invoke();
                return;
            case 5:
                Dialog dismissibleDialog = (Dialog) first;
                MainActivity mainActivity = (MainActivity) second;
                dismissibleDialog.dismiss();
                // The static flag is set before leaving for system settings.
                MainActivity.isActive = true;
                Toast.makeText(mainActivity, R.string.msg_find_app_in_list, Toast.LENGTH_LONG).show();
                try {
                    // Each settings screen is tried in turn, moving on whenever starting one
                    // throws: first the battery optimization list, then this app's details page,
                    // then general settings. If all three fail, a toast asks for the setting to be
                    // changed by hand.
                    mainActivity.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                    return;
                } catch (Exception e) {
                    try {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
                        mainActivity.startActivity(intent);
                        return;
                    } catch (Exception e1) {
                        try {
                            mainActivity.startActivity(new Intent("android.settings.SETTINGS"));
                            return;
                        } catch (Exception e2) {
                            Toast.makeText(mainActivity, R.string.msg_manual_battery_opt, Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
            case 6:
                MainActivity activity = (MainActivity) first;
                SpotlightView spotlightView = (SpotlightView) second;
                // Any running pulse animation is cancelled and its reference cleared before the
                // fade starts.
                Animator animator = activity.pulseAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                activity.pulseAnimator = null;
                // Fades the spotlight out over 300 ms and then runs ViewFadeAction on it.
                spotlightView.animate().alpha(0.0f).setDuration(300L).withEndAction(new ViewFadeAction(spotlightView, (byte) 0)).start();
                SharedPreferences sharedPreferences = activity.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Records in preferences that the first mode choice was made; apply writes
                // asynchronously.
                editor.putBoolean("has_chosen_initial_mode", true);
                editor.apply();
                activity.updateNativeAdVisibility();
                activity.updateProCard();
                return;
            case 7:
                MessageListAdapter messageListAdapter = (MessageListAdapter) first;
                NotificationModel notificationModel = (NotificationModel) second;
                messageListAdapter.listener.invoke(notificationModel);
                return;
            case 8:
                NotificationIconHolder iconPagerItem = (NotificationIconHolder) first;
                NotificationIconAdapter notificationIconAdapter = (NotificationIconAdapter) second;
                ArrayList notifications = notificationIconAdapter.notifications;
                int iconPosition = iconPagerItem.getPosition();
                // Positions past the end of notifications are ignored, as well as NO_POSITION.
                if (iconPosition != RecyclerView.NO_POSITION && iconPosition < notifications.size()) {
                    if (iconPosition >= 0 && iconPosition < notifications.size()) {
                        int previous = notificationIconAdapter.selectedPosition;
                        notificationIconAdapter.selectedPosition = iconPosition;
                        // Both the old and the new positions are redrawn so the highlight moves:
                        // selecting 3 after 1 refreshes rows 1 and 3.
                        notificationIconAdapter.notifyItemChanged(previous);
                        notificationIconAdapter.notifyItemChanged(notificationIconAdapter.selectedPosition);
                    }
                    notificationIconAdapter.callback.invoke(notifications.get(iconPosition));
                    return;
                }
                return;
            default:
                // Reached for kind 9 and any other unlisted value.
                Dialog settingsDialog = (Dialog) first;
                Function1 toggleCallback = (Function1) second;
                settingsDialog.dismiss();
                toggleCallback.invoke(Boolean.FALSE);
                return;
        }
    }
}
