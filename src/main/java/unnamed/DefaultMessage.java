package unnamed;

public final class DefaultMessage extends MessageBase {
    private static final DefaultMessage DEFAULT_INSTANCE;

    static {
        DefaultMessage defaultMessage = new DefaultMessage();
        DEFAULT_INSTANCE = defaultMessage;
        MessageBase.registerDefaultInstance(DefaultMessage.class, defaultMessage);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "\u0004\u0000", null);
            case 3:
                return new DefaultMessage();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
