/*
 * Abstract ConfigHolder built on BaseContextWrapper with a null base, exposing zero as
 * DEFAULT_FLAGS.
 */
package unnamed;

public abstract class BaseHolderAbstract extends BaseContextWrapper implements ConfigHolder {

    public static final int DEFAULT_FLAGS;

    protected BaseHolderAbstract() {
        super(null);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
