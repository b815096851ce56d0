/*
 * Message type with no fields; it creates and registers its shared default instance when the class
 * loads, then answers framework requests through dynamicMethod.
 */
package unnamed;

public final class EmptyMessage extends LiteMessage {

    private static final EmptyMessage DEFAULT_INSTANCE;

    static {
        EmptyMessage messageLite = new EmptyMessage();
        DEFAULT_INSTANCE = messageLite;
        LiteMessage.registerDefaultInstance(EmptyMessage.class, messageLite);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method codes are shifted down by one: code 1 returns the byte 1, 3 the schema info, 4 a
        // new instance, 5 a factory built on the default, and 6 the shared default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EmptyMessage();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
