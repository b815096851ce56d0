/*
 * A BuilderHandle subclass that only passes the message to its superclass constructor.
 */
package unnamed;

public final class ReaderAdapter extends BuilderHandle {
    public ReaderAdapter(BaseGeneratedMessage baseGeneratedMessage) {
        super(baseGeneratedMessage);
    }
}
