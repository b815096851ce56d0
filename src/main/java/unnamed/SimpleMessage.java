/*
 * Message class with no instance fields; it registers a default instance and answers dispatch
 * codes.
 */
package unnamed;

public final class SimpleMessage extends GeneratedMessage {
    private static final SimpleMessage defaultInstance;

    static {
        SimpleMessage simpleMessage = new SimpleMessage();
        defaultInstance = simpleMessage;
        GeneratedMessage.registerDefaultInstance(SimpleMessage.class, simpleMessage);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dispatch(int i) {
        // Codes shift down by one: 1 gives byte 1, 3 message info with null objects, 4 a new
        // instance, 5 a DefaultInstanceFactory and 6 the default. Other codes throw
        // NullPointerException.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 == 5) {
                            return defaultInstance;
                        }
                        throw null;
                    }
                    return new DefaultInstanceFactory(defaultInstance);
                }
                return new SimpleMessage();
            }
            return new RawMessageInfo(defaultInstance, "", null);
        } else {
            return (byte) 1;
        }
    }
}
