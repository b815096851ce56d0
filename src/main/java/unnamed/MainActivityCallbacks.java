/*
 * Callback target for several asynchronous results of MainActivity. Each callback first checks
 * that the activity is still alive, then updates it. The consent path runs from the info update,
 * through the optional consent form, to startAdsIfAllowed, which sets the ad flags. The
 * remote-config path applies the minimum-version gate before the permission, pro-card and
 * deep-link steps.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.garlevel.edgelighting.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * MainActivity's callbacks that need nothing but the activity: the permission screens' result, the
 * consent update, the remote-config fetch and the top bar's insets.
 */
public final class MainActivityCallbacks implements ActivityResultCallback<ActivityResult>,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener,
        ConsentForm.OnConsentFormDismissedListener, OnCompleteListener<Boolean>, OnApplyWindowInsetsListener {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    /** Back from the overlay or notification-access screen: show what is still missing. */
    @Override
    public final void onActivityResult(ActivityResult result) {
        // The result's content is ignored. The permission status is read again from the system.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.refreshPermissionStatus();
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // Passing this class as the dismissed listener sends the form's outcome to
        // onConsentFormDismissed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, this);
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Log.w("MainActivity", "Consent info update failed: " + (error != null ? error.getMessage() : null));
        // A consent given in an earlier session still allows ads.
        startAdsIfAllowed();
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        // A form error is only logged. Ads still start when the stored consent permits them.
        if (error != null) {
            Log.w("MainActivity", "Consent form failed: " + error.getMessage());
        }
        startAdsIfAllowed();
    }

    public final void startAdsIfAllowed() {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // Ads start only when the consent state permits requests. Otherwise both flags stay as
        // they were.
        if (!UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) return;
        // Both flags are set before updateNativeAdVisibility is called, so that call already sees
        // them.
        activity.adsReady = true;
        activity.nativeAdRequested = true;
        activity.updateNativeAdVisibility();
    }

    /** Remote config is active (fetched or defaults): apply the version gate, then the screen. */
    @Override
    public final void onComplete(Task<Boolean> task) {
        // A failed fetch is only logged. The screen still continues with whatever config values
        // are active.
        if (!task.isSuccessful()) {
            Log.w("MainActivity", "Remote config fetch failed", task.getException());
        }
        if (activity.isFinishing() || activity.isDestroyed()) return;
        FirebaseRemoteConfig remoteConfig = activity.remoteConfig;
        // A null config skips the gate. For example, a remote minimum of 748 shows the update
        // dialog and skips the rest, while 747 or lower continues.
        if (remoteConfig != null && 747L < remoteConfig.getLong("min_required_version_code")) {
            activity.showForceUpdateDialog();
            return;
        }
        // Permissions are refreshed first, then the pro card, and the deep link of the current
        // intent is handled last.
        activity.refreshPermissionStatus();
        activity.updateProCard();
        activity.handleDeepLink(activity.getIntent());
    }

    /** The top bar clears the status bar and a cutout at the top, with the compact-screen extra. */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // getInsetsIgnoringVisibility keeps the padding even while the status bar is hidden. The
        // union with the cutout type gives the larger of the two top insets.
        Insets top = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout());
        // Example: a status-bar inset of 63 and a computed padding of 80 give 80.
        int topPadding = Math.max(top.top, activity.computeTopPadding());
        view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
        activity.applyEdgeLayout(null, null);
        // The insets are returned unconsumed.
        return insets;
    }
}
