/*
 * Builder bound to a BaseGeneratedMessage default instance; all of its behavior comes from
 * BuilderHandle.
 */
package unnamed;

public final class MessageBuilder2 extends BuilderHandle {
    public MessageBuilder2(BaseGeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
