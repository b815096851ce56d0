/*
 * Declares a message type with one default instance, registered with GeneratedMessage when the
 * class loads; dispatch answers requests selected by an integer code.
 */
package unnamed;

public final class LiteMessage2 extends GeneratedMessage {
    private static final LiteMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;

    static {
        LiteMessage2 liteMessage2 = new LiteMessage2();
        DEFAULT_INSTANCE = liteMessage2;
        GeneratedMessage.registerDefault(LiteMessage2.class, liteMessage2);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dispatch(int i) {
        // Codes are shifted down by one: 1 gives byte 1, 3 the message info, 4 a new instance, 5 a
        // wrapper, 6 the default; 2 and any others throw NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (i2 == 3) {
            return new LiteMessage2();
        }
        if (i2 != 4) {
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
        return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
    }
}
