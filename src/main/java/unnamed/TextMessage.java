/*
 * Message with a single string field that starts empty. parseFrom decodes bytes using the
 * registered default instance, and dynamicMethod answers framework requests by method code.
 */
package unnamed;

public final class TextMessage extends ProtoMessage4 {
    private static final TextMessage DEFAULT_INSTANCE;
    private int bitField;
    private String text = "";

    static {
        TextMessage textMessage = new TextMessage();
        DEFAULT_INSTANCE = textMessage;
        ProtoMessage4.registerDefaultInstance(TextMessage.class, textMessage);
    }

    public static TextMessage parseFrom(byte[] bytes) throws ProtoParseException {
        return (TextMessage) ProtoMessage4.parseMessage(DEFAULT_INSTANCE, bytes);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one: 1 returns the byte 1, 3 the field info, 4 a new instance,
        // 5 a builder seeded with the default, and 6 the shared default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new FieldInfoTable(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new TextMessage();
            case 4:
                return new TextMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * Returns the empty string until a parsed or built value replaces it.
     */
    public final String getText() {
        return text;
    }
}
