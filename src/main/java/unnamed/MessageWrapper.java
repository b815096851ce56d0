/*
 * Builder handle over a generated message instance, adding nothing to BuilderHandle.
 */
package unnamed;

public final class MessageWrapper extends BuilderHandle {

    public MessageWrapper(BaseGeneratedMessage instance) {
        super(instance);
    }
}
