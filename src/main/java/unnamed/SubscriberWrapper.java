package unnamed;

/**
 * Concrete handle that wraps a HandleBuilder.
 */
public final class SubscriberWrapper extends BaseMessage {
    public SubscriberWrapper(BaseGeneratedMessage builder) {
        super(builder);
    }
}
