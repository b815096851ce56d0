package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class MainHandlerHolder {
   public static final int DEFAULT_VALUE;

   // Class initialization loads the interpolators and creates a main-looper handler.
   static {
      DEFAULT_VALUE = 0;
      LinearInterpolator linear = Interpolators.LINEAR;
      new Handler(Looper.getMainLooper(), new MainHandlerCallback());
   }
}
