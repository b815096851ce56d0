/*
 * Abstract base for native content ads that passes null to BaseContextWrapper and defines
 * TYPE_NONE as zero.
 */
package unnamed;

public abstract class AbstractNativeContent extends BaseContextWrapper implements NativeContentAdApi {
    public static final int TYPE_NONE = 0;

    protected AbstractNativeContent() {
        super(null);
    }


}
