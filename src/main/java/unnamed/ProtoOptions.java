/*
 * Protocol message class with a registered default instance; its dispatch method maps operation
 * codes to results.
 */
package unnamed;

public final class ProtoOptions extends GeneratedMessage {
    private static final ProtoOptions defaultInstance;
    private int bitField;
    private int flags;
    private NestedOptions options;

    static {
        ProtoOptions options = new ProtoOptions();
        defaultInstance = options;
        GeneratedMessage.registerDefaultInstance(ProtoOptions.class, options);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dispatch(int i) {
        // Codes shift down by one: 1 returns byte 1, 3 the message info, 4 a new ProtoOptions, 5 a
        // builder over the default and 6 the default itself. Code 2 and any other code throw
        // NullPointerException through throw null.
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
                    return new ProtoOptionsBuilder(defaultInstance);
                }
                return new ProtoOptions();
            }
            Object[] objArr2 = {"", "", LazyMarkers.FIELD_VERIFIER, ""};
            return new RawMessageInfo(defaultInstance, "", objArr2);
        }
        return (byte) 1;
    }
}
