/*
 * Builder handle for a BaseGeneratedMessage that adds nothing beyond its superclass constructor.
 */
package unnamed;

public final class NodeWrapper extends BuilderHandle {
    public NodeWrapper(BaseGeneratedMessage liteMessageBase) {
        super(liteMessageBase);
    }
}
