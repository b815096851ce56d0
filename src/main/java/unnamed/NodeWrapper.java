package unnamed;

public final class NodeWrapper extends BuilderHandle {
    public NodeWrapper(LiteMessageBase liteMessageBase) {
        super(liteMessageBase);
    }
}
