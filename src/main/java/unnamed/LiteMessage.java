/*
 * Protobuf-lite style message with one int field and three message fields, whose shared default
 * instance is created and registered when the class loads. newMessageInstance answers the
 * runtime's requests by method index: schema info, a fresh instance or a builder over the default.
 */
package unnamed;

public final class LiteMessage extends BaseGeneratedMessage {
    public LiteMessage() {
        // The default instance is built through this constructor too, so it also starts with
        // timeoutMillis 1000.
        this.timeoutMillis = 1000;
    }

    public static final int KIND_FIRST = 1;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 3;
    public static final int KIND_FOURTH = 4;
    private int bitField;
    private int timeoutMillis;
    private StatusProto extraField;
    private DetailsProto detailsField;
    private OptionsProto optionsField;

    static {
        // Registration sits in the static initializer so the default exists as soon as the class
        // is loaded.
        LiteMessage defaultInstance = new LiteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseGeneratedMessage.registerDefaultInstance(LiteMessage.class, defaultInstance);
    }

    @Override
    public final Object newMessageInstance(int methodToInvoke, BaseGeneratedMessage prototype) {
        switch (ProtoHelper.methodIndex(methodToInvoke)) {
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        "",
                        EnumValueVerifier.INSTANCE,
                        "",
                        "",
                });
            case 3:
                return new LiteMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            // Any other method index gets null.
            default:
                return null;
        }
    }

    private static final LiteMessage DEFAULT_INSTANCE;
}
