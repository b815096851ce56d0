package unnamed;

public final class MessageWrapper3 extends BaseMessage {
    public MessageWrapper3(BaseGeneratedMessage protoMessage4) {
        super(protoMessage4);
    }
}
