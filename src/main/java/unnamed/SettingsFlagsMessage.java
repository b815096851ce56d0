/*
 * Protobuf-lite style message of three booleans with a presence bit field, handled by the runtime
 * through dispatchOperation.
 */
package unnamed;

public final class SettingsFlagsMessage extends LiteMessage {
    private static final SettingsFlagsMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean featureEnabled;
    private boolean hidden;
    private boolean tracking;

    static {
        // The default instance is registered by class when the class loads, before any builder
        // needs it.
        SettingsFlagsMessage settingsFlagsMessage = new SettingsFlagsMessage();
        DEFAULT_INSTANCE = settingsFlagsMessage;
        LiteMessage.registerDefaultInstance(SettingsFlagsMessage.class, settingsFlagsMessage);
    }

    @Override
    public final Object dispatchOperation(int i2, LiteMessage obj) {
        // Case 2 returns the descriptor around the default, 3 a new message and 4 a
        // MessageBuilder2 seeded from the default; other codes return null.
        switch (ProtoHelpers.methodOrdinal(i2)) {
            case 2:
                Object[] objArr = {"", "", "", ""};
                return new ProtoInfo(SettingsFlagsMessage.DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsFlagsMessage();
            case 4:
                return new MessageBuilder2(SettingsFlagsMessage.DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
