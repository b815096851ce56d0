/*
 * Supplies one lazily created process-wide AppSingleton through double-checked locking, and each
 * instance holds its own MainHandlerExecutor.
 */
package unnamed;

public final class AppSingleton extends Paging {
    public static final SharedFactory factory = new SharedFactory((byte) 0);
    /**
     * Volatile, so a thread that sees a non-null value on the unlocked fast path also sees the
     * writes made by the finished constructor.
     */
    public static volatile AppSingleton instance;

    public final MainHandlerExecutor cache = new MainHandlerExecutor();

    public AppSingleton() {
        super(0);
    }

    public static AppSingleton getInstance() {
        AppSingleton appSingleton;
        if (instance != null) {
            appSingleton = instance;
        } else {
            synchronized (AppSingleton.class) {
                if (instance == null) {
                    instance = new AppSingleton();
                }
                appSingleton = instance;
            }
        }
        return appSingleton;
    }
}
