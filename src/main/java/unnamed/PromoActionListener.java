/*
 * Handles two unrelated settings taps, chosen by kind. For the ad offers it dismisses the dialog,
 * undims the screen behind it, records AdManager.cooldownStart and hands an ActionTask to the ad
 * manager; the onWatched lambda then reads the cooldown again to tell a watched ad from one that
 * never played. For the clock colour buttons it stores the chosen target in the shared ObjectRef
 * and in the activity, then restyles the buttons and the swatch row.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.compose.ui.platform.ComposeView;

import com.garlevel.edgelighting.PremiumManager;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Two Settings click listeners under one name.
 * 0, 1 = "Watch an ad" on the flash-sale (0) or unlock (1) dialog: after the ad the feature is
 * unlocked for 24 hours and onUnlocked runs; with no ad ready nothing is unlocked.
 * 2 = a clock colour target button: it becomes the target the swatches edit.
 */
public final class PromoActionListener implements View.OnClickListener {
    public final byte kind;
    public final Dialog dialog;
    public final SettingsActivity activity;
    public final View topBar;
    public final View scrollView;
    public final String featureKey;
    public final Function0 onUnlocked;
    public final Function0 onDismissed;
    public final ObjectRef selectedTarget;
    public final ClockColorTarget target;
    public final List targets;
    public final ViewGroup targetGroup;
    public final LinearLayout swatchLayout;
    public final ComposeView customSwatch;

    /**
     * Constructor for kinds 0 and 1. The clock-target fields stay null, so this form must not be
     * given kind 2.
     */
    public PromoActionListener(Dialog dialog, SettingsActivity activity, View topBar, View scrollView, String featureKey,
            Function0 onUnlocked, Function0 onDismissed, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
        this.topBar = topBar;
        this.scrollView = scrollView;
        this.featureKey = featureKey;
        this.onUnlocked = onUnlocked;
        this.onDismissed = onDismissed;
        this.selectedTarget = null;
        this.target = null;
        this.targets = null;
        this.targetGroup = null;
        this.swatchLayout = null;
        this.customSwatch = null;
    }

    /**
     * Constructor for kind 2. The dialog and the ad callbacks stay null because the clock branch
     * never reads them.
     */
    public PromoActionListener(ObjectRef selectedTarget, ClockColorTarget target, SettingsActivity activity, List targets,
            ViewGroup targetGroup, LinearLayout swatchLayout, ComposeView customSwatch) {
        this.kind = 2;
        this.dialog = null;
        this.activity = activity;
        this.topBar = null;
        this.scrollView = null;
        this.featureKey = null;
        this.onUnlocked = null;
        this.onDismissed = null;
        this.selectedTarget = selectedTarget;
        this.target = target;
        this.targets = targets;
        this.targetGroup = targetGroup;
        this.swatchLayout = swatchLayout;
        this.customSwatch = customSwatch;
    }

    @Override
    public final void onClick(View v) {
        SettingsActivity activity = this.activity;
        if (kind == 2) {
            // The target is set before the styling calls so they read the new choice;
            // updateSwatchRowState is given this same ObjectRef.
            selectedTarget.element = target;
            activity.selectedClockTarget = target.buttonId;
            SettingsActivity.styleClockButtons(activity, targets, targetGroup);
            SettingsActivity.updateSwatchRowState(selectedTarget, swatchLayout, customSwatch, activity);
            return;
        }
        dialog.dismiss();
        // Kind 0, the flash sale, undims through dimBothViews, while kind 1 goes through
        // dimViewsIfPresent.
        if (kind == 0) {
            SettingsActivity.dimBothViews(topBar, scrollView, false);
        } else {
            SettingsActivity.dimViewsIfPresent(topBar, scrollView, false);
        }
        AdManager adManager = activity.adManager;
        String featureKey = this.featureKey;
        Function0 onUnlocked = this.onUnlocked;
        Function0 onDismissed = this.onDismissed;
        // Snapshot of the cooldown start, taken before the ad is requested; only a change to this
        // value afterwards counts as a completed ad. Example: the snapshot is 1000 and a dismissed
        // ad stores a new start, so the values differ and the feature unlocks; with no ad shown it
        // stays 1000 and the not-ready toast appears.
        long cooldownBefore = AdManager.cooldownStart.get();
        Function0 onWatched = () -> {
            // ActionTask goes on without an ad too (none loaded, a cooldown, a failed show); only
            // a dismissed ad, which starts a new cooldown, unlocks.
            if (AdManager.cooldownStart.get() == cooldownBefore) {
                Toast.makeText(activity, activity.getString(R.string.msg_ad_not_ready), Toast.LENGTH_LONG).show();
                if (onDismissed != null) {
                    onDismissed.invoke();
                }
            } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                PremiumManager.INSTANCE.unlockFeatureTemporarily(activity, featureKey);
                Toast.makeText(activity, activity.getString(R.string.msg_unlocked_24h), Toast.LENGTH_SHORT).show();
                if (onUnlocked != null) {
                    onUnlocked.invoke();
                }
                // This runs after onUnlocked, so the premium rows are handled last, against the
                // updated unlock state.
                activity.lockPremiumRows();
            }
            return Unit.INSTANCE;
        };
        // Without an ad manager the cooldown has not moved, so onWatched takes the not-ready
        // branch at once.
        if (adManager == null) {
            onWatched.invoke();
            return;
        }
        adManager.show(new ActionTask(activity, onWatched, adManager, (byte) 0));
    }
}
