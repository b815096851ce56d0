/*
 * An uncaught-exception handler that swallows crashes caused anywhere in their cause chain by a
 * RuntimeException whose class name contains CannotDeliverBroadcastException. Such a crash is
 * logged; on the main thread the process is then killed, while on other threads the handler simply
 * returns. Every other throwable goes to the handler that was installed before this one, if there
 * is one.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import com.garlevel.edgelighting.EdgeLightingApp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CrashGuardHandler implements Thread.UncaughtExceptionHandler {

    // Handler that was installed before this one
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashGuardHandler(EdgeLightingApp trampoline, Thread.UncaughtExceptionHandler previous) {
        this.defaultHandler = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        int defaultFlags = EdgeLightingApp.DEFAULT_FLAGS;
        boolean catchRuntimeException = false;
        Throwable root = throwable;
        // Walk the cause chain looking for a CannotDeliverBroadcastException
        while (root != null) {
            if (root instanceof RuntimeException) {
                String className = root.getClass().getName();
                // The match is a case-sensitive substring test on the class name, so the check
                // needs no reference to the exception class itself.
                catchRuntimeException = StringsKt.contains(className, "CannotDeliverBroadcastException", false);
            }
            if (catchRuntimeException) {
                Log.w("CrashGuard", "Intercepted OS CannotDeliverBroadcastException on thread: " + thread.getName(), throwable);
                // On the main thread the process is ended quietly
                Looper myLooper = Looper.myLooper();
                Looper mainLooper = Looper.getMainLooper();
                
                // Only a main-thread crash ends the process; on a worker thread, returning leaves
                // the process running.
                if (Intrinsics.areEqual(myLooper, mainLooper)) {
                    int pid = android.os.Process.myPid();
                    android.os.Process.killProcess(pid);
                    System.exit(10);
                    String message = "System.exit returned normally, while it was supposed to halt JVM.";
                    ErrorReporter.report(message);
                }
                return;
            }
            root = root.getCause();
        }

        // Delegate to the original handler for any other crashes
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
