package unnamed;

public final class MessageBuilder2 extends BaseMessage {
    public MessageBuilder2(BaseGeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
