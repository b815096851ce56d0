package unnamed;

public final class MessageWrapper3 extends MessageBuilder {
    public MessageWrapper3(ProtoMessage4 protoMessage4) {
        super(protoMessage4);
    }
}
