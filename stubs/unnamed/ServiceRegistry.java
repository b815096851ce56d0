// Stand-in for the Google Mobile Ads service registry as TaskRunnable3 reads it as the recovered sources call it.
package unnamed;

import android.util.Log;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final ContextHolder contextHolder = new ContextHolder();
    public final ExceptionReporter exceptionReporter = new ExceptionReporter();
    public final AppLauncher appLauncher = new AppLauncher();
    public final OverlayLauncher overlayLauncher = new OverlayLauncher();
    public final MainThreadRunner mainThreadRunner = new MainThreadRunner();

    /** Stand-in for the registry's exception reporter: reports go to the log. */
    public static final class ExceptionReporter {
        public void report(String where, Throwable failure) {
            Log.w("Ads", where, failure);
        }
    }
}
