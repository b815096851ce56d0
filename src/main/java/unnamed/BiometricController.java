/*
 * Gates an action behind a system authentication prompt shown over the given activity, and reports
 * whether the device has a screen lock at all. At most one prompt is held in the prompt field.
 * authenticate cancels any earlier prompt before creating the next one, both callbacks clear the
 * field, and cancel dismisses whatever is still open.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.garlevel.edgelighting.AmbientActivity;
import com.garlevel.edgelighting.R;

public final class BiometricController {
   public final AmbientActivity activity;
   /**
    * Non-null only while a prompt started by authenticate is still pending.
    */
   public BiometricPrompt prompt;

   public BiometricController(AmbientActivity ctx) {
      this.activity = ctx;
   }

   /** True when the device has a screen lock, so there is something to confirm. */
   public final boolean isDeviceSecure() {
      KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
      return keyguardManager != null && keyguardManager.isDeviceSecure();
   }

   /**
    * Asks for a fingerprint or face (strong biometrics) or the screen lock, then runs onSuccess.
    * A cancelled or failed prompt runs nothing.
    */
   public final void authenticate(Runnable onSuccess) {
      // From Android 11 (API 30) on, strong biometrics are paired with the device credential;
      // older releases get weak biometrics with the credential instead.
      int authenticators = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
              ? BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL
              : BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL;
      BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
              .setTitle(activity.getString(R.string.ambient_auth_title))
              .setAllowedAuthenticators(authenticators)
              .build();
      if (prompt != null) {
         prompt.cancelAuthentication();
      }
      // Callbacks run on the main thread. A single rejected attempt is not handled here, so the
      // prompt stays open for another try.
      prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), new BiometricPrompt.AuthenticationCallback() {
         @Override
         public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
            prompt = null;
            onSuccess.run();
         }

         @Override
         public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
            prompt = null;
         }
      });
      prompt.authenticate(info);
   }

   public final void cancel() {
      if (prompt != null) {
         prompt.cancelAuthentication();
         prompt = null;
      }
   }
}
