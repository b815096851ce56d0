/*
 * BuilderHandle subclass that passes the given message builder straight to its superclass.
 */
package unnamed;

public final class SubscriberWrapper extends BuilderHandle {
    public SubscriberWrapper(BaseGeneratedMessage builder) {
        super(builder);
    }
}
