package unnamed;

/**
 * Passes the message straight to BuilderHandle.
 */
public final class ReaderAdapter extends BaseMessage {
    public ReaderAdapter(BaseGeneratedMessage baseGeneratedMessage) {
        super(baseGeneratedMessage);
    }
}
