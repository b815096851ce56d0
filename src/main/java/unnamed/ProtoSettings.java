/*
 * Generated message with a boolean enabled and an int size; each setter records its field in
 * bitField0, bit 1 for enabled and bit 2 for size, so setting both gives 3.
 */
package unnamed;

public final class ProtoSettings extends BaseGeneratedMessage {

    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private int bitField0;
    private boolean enabled;
    private int size;

    public static final int ENABLED_FLAG = 1;
    public static final int SIZE_FLAG = 2;

    static {
        // Registers the shared default instance at class load, before newBuilder can use it.
        BaseGeneratedMessage.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Answers the generated-message operations: schema info, new instance or new builder.
    @Override
    public final Object dynamicMethod(int method, BaseGeneratedMessage arg1) {
        // Index 2 returns schema info, 3 a fresh message, 4 a builder over the default instance;
        // other indexes return null.
        int i = ProtoHelper.toMethodIndex(method);
        if (i != 2) {
            if (i != 3) {
                if (i != 4) return null;
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoSettings();
        }
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean value) {
        this.bitField0 |= 1;
        this.enabled = value;
    }

    public final void setSize(int value) {
        this.bitField0 |= 2;
        this.size = value;
    }
}
