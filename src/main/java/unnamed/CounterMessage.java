/*
 * Protobuf-lite style message with two int and two long fields plus a presence bit field, handled
 * by the runtime through dispatchOperation.
 */
package unnamed;

public final class CounterMessage extends LiteMessage {
    private static final CounterMessage DEFAULT_INSTANCE;
    private int bitField;
    private int countA;
    private int countB;
    private long timeA;
    private long timeB;

    static {
        // The default instance is registered by class when the class loads, so it can be looked up
        // before any message is built.
        CounterMessage counterMessage = new CounterMessage();
        DEFAULT_INSTANCE = counterMessage;
        LiteMessage.registerDefaultInstance(CounterMessage.class, counterMessage);
    }

    @Override
    public final Object dispatchOperation(int i2, LiteMessage obj) {
        // Case 2 yields the descriptor built around the default instance, 3 a new empty message
        // and 4 a builder seeded from the default; any other code returns null.
        switch (ProtoHelpers.methodOrdinal(i2)) {
            case 2:
                Object[] objArr = {"", "", EnumChecks.verifier, "", "", ""};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new CounterMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
