package unnamed;

public final class ProtoWrapper extends BaseMessage {
    public ProtoWrapper(BaseGeneratedMessage message) {
        super(message);
    }
}
