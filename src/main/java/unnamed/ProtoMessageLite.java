/*
 * A message type that creates one default instance when the class loads and registers it with nn6.
 * v passes the stage through ProtoHelper.z. A result of 2 returns a ProtoInfo built on the default
 * instance, 3 a new empty message, 4 a MessageBuilder2 around the default, and anything else null.
 * Fields start as 0, an empty string, ProtoEmptyList.m, and null.
 */
package unnamed;

public final class ProtoMessageLite extends nn6 {
    public static final int STATE_NEW = 1;
    public static final int STATE_BUILT = 2;
    public static final int STATE_MUTABLE = 3;
    public static final int STATE_DEFAULT_INSTANCE = 4;
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private int bitField;
    private int intValue;
    private String stringValue = "";
    private ValueList listValue = ProtoEmptyList.m;
    private StatusProto extensionValue;

    static {
        ProtoMessageLite defaultInstance = new ProtoMessageLite();
        DEFAULT_INSTANCE = defaultInstance;
        nn6.t(ProtoMessageLite.class, defaultInstance);
    }

    @Override
    public final Object v(int stage, nn6 previous) {
        int ordinal = ProtoHelper.z(stage);
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    return null;
                }
                return new MessageBuilder2(DEFAULT_INSTANCE);
            }
            return new ProtoMessageLite();
        }
        return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoFieldType.y, "", ""});
    }
}
