/*
 * A builder handle created around a message's default instance.
 */
package unnamed;

public final class ConfigMessageBuilder extends BuilderHandle {
    public ConfigMessageBuilder(BaseGeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
