/*
 * A `LiteMessage` with a bit field and two boolean fields, whose `dynamicMethod` answers the
 * runtime's operation codes.
 */
package unnamed;

public final class SettingsMessage extends LiteMessage {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField;
    private boolean firstFlag;
    private boolean secondFlag;

    static {
        // Registers the shared default instance when the class loads.
        LiteMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int op) {
        // Codes are shifted down by one: op 1 returns 1, 3 schema info, 4 a new instance, 5 a
        // wrapper, and 6 the default. Any other code, including 2, throws `NullPointerException`.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] parts = {"", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", parts);
            case 3:
                return new SettingsMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
