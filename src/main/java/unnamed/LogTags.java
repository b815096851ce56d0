/*
 * Holds a singleton and a logging tag equal to TaggedComponent's simple class name, both set once
 * in the static initializer.
 */
package unnamed;

public final class LogTags {

    public static final LogTags INSTANCE;
    public static final String TAG;

    public LogTags(){}

    static {
        INSTANCE = new LogTags();
        TAG = TaggedComponent.class.getSimpleName();
    }
}
