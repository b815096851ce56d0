/*
 * Message type with a bit field and two message fields. The static initializer registers the
 * default instance when the class loads, and dispatch answers the runtime's requests by numeric
 * code.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessageBase {
    private static final SettingsProto DEFAULT_INSTANCE;

    private int bitField;

    private SettingsData settings_;

    private MetadataList metadata_;
    static {
        SettingsProto defaultInstance = new SettingsProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefault(SettingsProto.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i) {
        // Codes are 1-based: 1 returns byte 1, 3 returns schema info over the default instance, 4
        // a new instance, 5 a builder and 6 the default instance. Code 2 and any unknown code
        // throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", ""};
                SettingsProto defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objArr);
            case 3:
                return new SettingsProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
