/*
 * Message with a single int value, registered as its class's default instance when the class
 * loads. parseFrom decodes bytes against that instance, and getDefaultInstance returns it.
 * dynamicMethod gives the runtime schema info, new instances and builders for ordinals 2, 3 and 4,
 * and null for any other ordinal.
 */
package unnamed;

public final class ProtoSettings2 extends BaseGeneratedMessage {
    private static final ProtoSettings2 DEFAULT_INSTANCE;

    private int value;

    static {
        ProtoSettings2 defaultInstance = new ProtoSettings2();
        DEFAULT_INSTANCE = defaultInstance;
        BaseGeneratedMessage.registerDefaultInstance(ProtoSettings2.class, defaultInstance);
    }

    public static ProtoSettings2 parseFrom(ProtoBytes data, SharedInstanceHolder extensionRegistry) {
        return (ProtoSettings2) BaseGeneratedMessage.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoSettings2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, BaseGeneratedMessage arg1) {
        switch (ProtoHelper.toMethodOrdinal(methodToInvoke)) {
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProtoSettings2();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    /**
     * Nothing in this class assigns the field, so the default instance reports 0.
     */
    public final int getValue() {
        return value;
    }
}
