/*
 * Protobuf-lite style message with no fields, answering the base class's method requests through
 * dispatch.
 */
package unnamed;

public final class DefaultMessageLite extends BaseMessage {
    /**
     * Registered in the static block so the base class can look up the default instance by class.
     */
    private static final DefaultMessageLite DEFAULT_INSTANCE;
    private int bitField;
    private boolean initialized;

    static{
        DefaultMessageLite instance = new DefaultMessageLite();
        DEFAULT_INSTANCE = instance;
        BaseMessage.registerDefaultInstance(DefaultMessageLite.class, instance);
    }

    @Override
    public final Object dispatch(int methodToInvoke) {
        // Request codes are one-based. Code 1 returns the initialized marker, 3 returns schema
        // info, 4 a new instance, 5 a builder, and 6 the shared default. Other codes throw a
        // NullPointerException.
        switch(methodToInvoke - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] dataInfo = { "", "" };
                String dataMessageInfo = "";
                return new MessageInfo(DefaultMessageLite.DEFAULT_INSTANCE, dataMessageInfo, dataInfo);
            case 3:
                return new DefaultMessageLite();
            case 4:
                return new MessageBuilder(DefaultMessageLite.DEFAULT_INSTANCE);
            case 5:
                return DefaultMessageLite.DEFAULT_INSTANCE;
        }
        throw null;
    }
}
