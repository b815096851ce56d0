package unnamed;

/**
 * Concrete handle that wraps a HandleBuilder.
 */
public final class SubscriberWrapper extends BuilderHandle {
    public SubscriberWrapper(HandleBuilder builder) {
        super(builder);
    }
}
