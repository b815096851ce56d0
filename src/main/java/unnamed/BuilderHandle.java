/*
 * A builder handle whose state starts from the generated message passed to its constructor.
 */
package unnamed;

public final class BuilderHandle extends BaseMessage {
    public BuilderHandle(BaseGeneratedMessage baseGeneratedMessage) {
        super(baseGeneratedMessage);
    }
}
