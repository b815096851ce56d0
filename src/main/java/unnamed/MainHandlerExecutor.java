/*
 * Executor holding a fixed pool of four worker threads, a lock object and a volatile handler slot,
 * plus a static helper that builds asynchronous handlers for a looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainHandlerExecutor extends ExecutorBase {

    public volatile Handler mainHandler;

    public final Object lock;
    public final ExecutorService executor;

    public MainHandlerExecutor() {
        super(0);
        this.lock = new Object();
        this.executor = Executors.newFixedThreadPool(4, new WorkerThreadFactory((byte) 0));
    }

    // Creates an async handler; before API 28 the hidden constructor is reached by reflection.
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlers.createAsync(looper);
        } else {
            try {
                // Passes a null callback and true for the boolean argument of the three-argument
                // constructor.
                return (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, true});
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
                // Any reflection failure falls back to a plain Handler, which is not asynchronous.
                return new Handler(looper);
            } catch (InvocationTargetException e) {
                return new Handler(looper);
            }
        }
    }
}
