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
import com.garlevel.edgelighting.SettingsActivity;
import com.garlevel.edgelighting.SpotlightView;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StyleClickListener implements View.OnClickListener {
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
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                AnimationStyleAdapter animationStyleAdapter = (AnimationStyleAdapter) first;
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
                if (optionPosition != -1) {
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
                if (fontPosition != -1) {
                    FontItem fontItem = (FontItem) fontPicker.fonts.get(fontPosition);
                    fontPicker.onFontSelected.invoke(fontItem);
                    fontPicker.selectFont(fontItem.getName());
                    return;
                }
                return;
            case 4:
                Dialog confirmDialog = (Dialog) first;
                Function0 voidAction = (Function0) second;
                boolean isActive = MainActivity.isActive;
                confirmDialog.dismiss();
                voidAction.invoke();
                return;
            case 5:
                Dialog dismissibleDialog = (Dialog) first;
                MainActivity mainActivity = (MainActivity) second;
                boolean wasActive = MainActivity.isActive;
                dismissibleDialog.dismiss();
                MainActivity.isActive = true;
                Toast.makeText(mainActivity, R.string.msg_find_app_in_list, Toast.LENGTH_LONG).show();
                try {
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
                MainActivity mainActivity2 = (MainActivity) first;
                SpotlightView spotlightView = (SpotlightView) second;
                Animator animator = mainActivity2.pulseAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                mainActivity2.pulseAnimator = null;
                spotlightView.animate().alpha(0.0f).setDuration(300L).withEndAction(new ViewFadeAction(spotlightView, (byte) 0)).start();
                SharedPreferences sharedPreferences = mainActivity2.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("has_chosen_initial_mode", true);
                edit.apply();
                mainActivity2.updateNativeAdVisibility();
                mainActivity2.updateProCard();
                return;
            case 7:
                MessageListAdapter messageListAdapter = (MessageListAdapter) first;
                NotificationModel notificationModel = (NotificationModel) second;
                messageListAdapter.listener.invoke(notificationModel);
                return;
            case 8:
                NotificationIconHolder iconPagerItem = (NotificationIconHolder) first;
                NotificationIconAdapter notificationIconAdapter = (NotificationIconAdapter) second;
                ArrayList list = notificationIconAdapter.notifications;
                int iconPosition = iconPagerItem.getPosition();
                if (iconPosition != -1 && iconPosition < list.size()) {
                    if (iconPosition >= 0 && iconPosition < list.size()) {
                        int previous = notificationIconAdapter.selectedPosition;
                        notificationIconAdapter.selectedPosition = iconPosition;
                        notificationIconAdapter.notifyItemChanged(previous);
                        notificationIconAdapter.notifyItemChanged(notificationIconAdapter.selectedPosition);
                    }
                    notificationIconAdapter.callback.invoke(list.get(iconPosition));
                    return;
                }
                return;
            default:
                Dialog settingsDialog = (Dialog) first;
                Function1 toggleCallback = (Function1) second;
                String tag = SettingsActivity.TAG;
                settingsDialog.dismiss();
                toggleCallback.invoke(Boolean.FALSE);
                return;
        }
    }
}
