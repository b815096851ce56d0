package unnamed;

import androidx.biometric.BiometricPrompt;

import com.garlevel.edgelighting.AmbientActivity;

public final class BiometricController {
   public final AmbientActivity activity;
   public BiometricPrompt prompt;

   public BiometricController(AmbientActivity ctx) {
      this.activity = ctx;
   }
}
