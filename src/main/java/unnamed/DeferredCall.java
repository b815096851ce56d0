/*
 * Bundles several small UI, messaging, font-loading and settings actions into one Runnable. The
 * constructor only stores three untyped arguments and a tag. run casts the arguments to the types
 * its chosen branch expects and then does that branch's work. Tags 0 through 7 each pick their own
 * branch, and any other tag falls to the default branch. The caller must pass arguments whose
 * runtime types match the tag, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.garlevel.edgelighting.AmbientActivity;
import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.NotificationService;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;
import com.garlevel.edgelighting.SpotlightView;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DeferredCall implements Runnable {
    /**
     * Selects the branch in run; values outside 0 to 7 take the default branch.
     */
    public final byte type;
    /**
     * The meaning of first, second and third depends on type; for type 5, for example, they are
     * the activity, its preferences and the promo id.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes the tag last. No argument is checked here, so a wrong type or a null only shows up
     * when run casts or dereferences it.
     */
    public DeferredCall(Object first, Object second, Object third, byte type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                RecyclerView pagesView = (RecyclerView) first;
                AmbientActivity activity = (AmbientActivity) second;
                SpotlightView spotlight = (SpotlightView) third;
                boolean isRtl = AmbientActivity.isRtl;
                RecyclerView.ViewHolder holder = null;
                // With no RecyclerView the holder stays null, and the branch ends without touching
                // the spotlight.
                if (pagesView != null) {
                    ViewPager2 viewPager = activity.viewPagerDetail;
                    if (viewPager != null) {
                        holder = pagesView.findViewHolderForAdapterPosition(viewPager.getCurrentItem());
                    } else {
                        // An unset viewPagerDetail is an error here: the Kotlin helper always
                        // throws UninitializedPropertyAccessException, so the throw null after it
                        // is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("viewPagerDetail");
                        throw null;
                    }
                }
                // The holder at the pager's current position may be missing, for example when it
                // is not laid out yet, or it may be of another type; in either case the spotlight
                // keeps its old target.
                SpotlightPage page = holder instanceof SpotlightPage ? (SpotlightPage) holder : null;
                if (page != null) {
                    spotlight.setTarget(page.target);
                    return;
                }
                return;
            case 1:
                ConfigGetParameterHandler.a((BiConsumer) first, (String) second, (ConfigContainer) third);
                return;
            case 2:
                CrashlyticsCore.i((CrashlyticsCore) first, (Throwable) second, (Map) third);
                return;
            case 3:
                EmojiContext emojiContext = (EmojiContext) first;
                EmojiLoaderCallback compat = (EmojiLoaderCallback) second;
                ThreadPoolExecutor workerRef = (ThreadPoolExecutor) third;
                FontLoader2 loader;
                try {
                    // A missing font provider is turned into an exception, so it goes through the
                    // same catch as any load failure.
                    FontResult metadata = EmojiLoaderCallback.resolveFontProvider(emojiContext.context);
                    if (metadata == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    loader = metadata.loader;
                    // The executor is assigned under loader.lock, so the write is ordered with any
                    // other code that synchronizes on that lock.
                    Object lock = loader.lock;
                    synchronized (lock) {
                        loader.executor = workerRef;
                    }
                    // Loading starts only after the executor is set; the callback wraps compat
                    // together with the executor.
                    metadata.loader.load(new ShutdownOnCompleteCallback(compat, workerRef));
                } catch (Throwable t) {
                    compat.notifyFailure(t);
                    workerRef.shutdown();
                }
                return;
            case 4:
                // setResult in finally completes the task even when handleIntent throws; the
                // exception still propagates out of run after that.
                try {
                    ((EnhancedIntentService) first).handleIntent((Intent) second);
                } finally {
                    ((TaskCompletionSource) third).setResult(null);
                }
                return;
            case 5:
                MainActivity mainActivity = (MainActivity) first;
                SharedPreferences sharedPreferences = (SharedPreferences) second;
                String flashPromoId = (String) third;
                // The flag is cleared before the dialog is requested, whatever the dialog call
                // then does.
                mainActivity.promoChecking = false;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The key joins the prefix and the id, so id "spring" gives "promo_seen_spring". A
                // null id makes concat throw NullPointerException before anything is stored.
                editor.putBoolean("promo_seen_".concat(flashPromoId), true);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so later reads see the seen flag right away.
                editor.apply();
                mainActivity.showFlashSaleDialog(flashPromoId);
                return;
            case 6:
                NotificationService.Companion companion = NotificationService.Companion;
                BooleanRef booleanRef = (BooleanRef) first;
                ObjectRef sensorHolder = (ObjectRef) second;
                NotificationService notificationService = (NotificationService) third;
                // The flag makes the unregistration happen at most once. It is set first, so later
                // runs with the same BooleanRef skip everything.
                if (!booleanRef.element) {
                    booleanRef.element = true;
                    SensorEventListener listener = (SensorEventListener) sensorHolder.element;
                    // A listener that was never stored or a missing SensorManager is skipped
                    // quietly, but the flag is still set.
                    if (listener != null) {
                        SensorManager sensorManager = notificationService.sensorManager;
                        if (sensorManager != null) {
                            sensorManager.unregisterListener(listener);
                        }
                    }
                }
                return;
            case 7:
                SettingsActivity settingsActivity = (SettingsActivity) first;
                String update = (String) second;
                TextView textView = (TextView) third;
                String str = SettingsActivity.currentMode;

                // Nothing changes once the activity is finishing or destroyed, so a late result
                // cannot write into a dead screen.
                if (!settingsActivity.isFinishing() && !settingsActivity.isDestroyed()) {
                    // A null price keeps the previous promoPrice and text. A non-null price is
                    // stored even when there is no TextView to show it.
                    if (update != null) {
                        settingsActivity.promoPrice = update;
                        // The string resource is formatted with the price as its argument.
                        if (textView != null) {
                            textView.setText(settingsActivity.getString(R.string.promo_dynamic_price, update));
                        }
                    }
                }
                return;
            // Covers every tag other than 0 to 7. It hides the error layout (GONE also frees its
            // space) and resets the price label to the action_change text.
            default:
                View layoutError = (View) first;
                TextView txtPrice = (TextView) second;
                Context activity_ = (SettingsActivity) third;
                String str_ = SettingsActivity.currentMode;
                layoutError.setVisibility(View.GONE);
                txtPrice.setText(activity_.getString(R.string.action_change));
        }
    }
}
