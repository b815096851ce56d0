/*
 * Protobuf-lite style message holding a name string and a list of values, handled by the runtime
 * through dispatchOperation.
 */
package unnamed;

public final class ProtoStringListMessage extends LiteMessage {
    private static final ProtoStringListMessage DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    /**
     * Starts as the shared empty list instead of null, so an unset list reads as empty.
     */
    private ValueList items = ProtoEmptyList.EMPTY;

    static {
        ProtoStringListMessage settingsItemProto = new ProtoStringListMessage();
        DEFAULT_INSTANCE = settingsItemProto;
        LiteMessage.registerDefaultInstance(ProtoStringListMessage.class, settingsItemProto);
    }

    @Override
    public final Object dispatchOperation(int i2, LiteMessage obj) {
        // Case 2 gives the descriptor around the default, 3 a new message and 4 a builder seeded
        // from the default; other codes return null.
        switch (ProtoHelpers.methodOrdinal(i2)) {
            case 2:
                Object[] objArr = {"", "", ""};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoStringListMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
