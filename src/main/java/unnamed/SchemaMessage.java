/*
 * Message with a bit field, two nested configs and a timeout field that starts at 1000; its
 * default instance is created and registered when the class loads.
 */
package unnamed;

public final class SchemaMessage extends BaseGeneratedMessage {
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;

    private static final SchemaMessage DEFAULT_INSTANCE;
    private int bitField;
    private StatusProto inputConfig;
    private OutputConfig outputConfig;
    private int timeoutMs_ = 1000;

    static {
        SchemaMessage messageLite = new SchemaMessage();
        DEFAULT_INSTANCE = messageLite;
        BaseGeneratedMessage.registerDefaultInstance(SchemaMessage.class, messageLite);
    }

    @Override
    public final Object dynamicMethod(int method, BaseGeneratedMessage arg) {
        // toIndex maps the framework's method code to an index: 2 yields schema info whose object
        // array includes ModeVerifier, 3 a new instance and 4 a builder seeded with the default.
        // Every other index returns null.
        switch (ProtoMethods.toIndex(method)) {
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeVerifier.INSTANCE, "", ""});
            case 3:
                return new SchemaMessage();
            case 4:
                return new SchemaMessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
