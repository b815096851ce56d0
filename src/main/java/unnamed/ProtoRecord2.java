/*
 * A generated message class with a string field and a bytes field, both starting empty. Its shared
 * default instance is registered when the class loads, and dispatchMethod answers the framework's
 * requests for schema info, new instances and builders.
 */
package unnamed;

public final class ProtoRecord2 extends BaseGeneratedMessage {
    private static final ProtoRecord2 DEFAULT_INSTANCE = new ProtoRecord2();
    private int bitField0;
    private String field1 = "";
    private ByteString field2 = ByteString.EMPTY;

    static {
        // Registration runs once at class load, so lookups by class find DEFAULT_INSTANCE before
        // any instance is parsed.
        BaseGeneratedMessage.registerDefaultInstance(ProtoRecord2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, BaseGeneratedMessage baseGeneratedMessage) {
        // Ordinal 2 returns the schema description, 3 a fresh empty message, 4 a builder over the
        // default instance; every other ordinal returns null.
        int ordinal = ProtoHelper.methodOrdinal(method);
        if (ordinal == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        } else if (ordinal == 3) {
            return new ProtoRecord2();
        } else {
            if (ordinal != 4) {
                return null;
            }
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
    }
}
