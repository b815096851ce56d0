/*
 * Builder handle for a BaseGeneratedMessage that adds nothing beyond its superclass constructor.
 */
package unnamed;

public final class MessageWrapper3 extends BuilderHandle {
    public MessageWrapper3(BaseGeneratedMessage protoMessage4) {
        super(protoMessage4);
    }
}
