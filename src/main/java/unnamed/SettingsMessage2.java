/*
 * Message type holding name and version strings, two nested messages and a bit field. Its shared
 * default instance is built and registered in the static initializer.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessage {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private OptionsMessage options;
    private String name = "";
    private String version = "";
    private StateMessage state;
    private int bitField;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        GeneratedMessage.registerDefaultInstance(SettingsMessage2.class, settingsMessage2);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is shifted down by one, so i of 4 yields a new empty message, 5 a factory over
        // the default instance, 6 the default instance, 3 the message info, and 1 the byte 1.
        int ordinal = i -1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    return new SettingsMessage2();
                }
                if (ordinal == 4) {
                    return new DefaultInstanceFactory(DEFAULT_INSTANCE);
                }
                if (ordinal != 5) {
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        return (byte) 1;
    }
}
