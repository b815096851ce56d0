/*
 * Wraps a message in a BuilderHandle without adding behaviour.
 */
package unnamed;

public final class ProtoWrapper extends BuilderHandle {
    public ProtoWrapper(BaseGeneratedMessage message) {
        super(message);
    }
}
