/*
 * A BuilderHandle built around a BaseGeneratedMessage, adding nothing to its superclass.
 */
package unnamed;

public final class ForwardingHelper extends BuilderHandle {
    public ForwardingHelper(BaseGeneratedMessage target) {
        super(target);
    }
}
