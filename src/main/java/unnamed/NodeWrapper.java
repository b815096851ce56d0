package unnamed;

public final class NodeWrapper extends BaseMessage {
    public NodeWrapper(BaseGeneratedMessage liteMessageBase) {
        super(liteMessageBase);
    }
}
