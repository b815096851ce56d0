package unnamed;

public final class MessageWrapper extends BaseMessage {

    public MessageWrapper(BaseGeneratedMessage instance) {
        super(instance);
    }
}
