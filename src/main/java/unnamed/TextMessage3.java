/*
 * Message type with a string field and an int field. Its static initialiser creates the default
 * instance and registers it with ProtoMessageBase. dynamicMethod returns the message info, a new
 * instance or a builder, depending on the requested operation.
 */
package unnamed;

public final class TextMessage3 extends ProtoMessageBase {
    private static final TextMessage3 DEFAULT_INSTANCE;
    private int zzb;
    private String zza = "";

    static {
        TextMessage3 textMessage3 = new TextMessage3();
        DEFAULT_INSTANCE = textMessage3;
        ProtoMessageBase.registerDefaultInstance(TextMessage3.class, textMessage3);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase message) {
        // After subtracting 2 from the ordinal, 0, 1 and 2 select info, a new instance and a
        // builder. Any other operation returns null.
        int index = ProtoHelper.ordinalOf(i) - 2;
        if (index == 0) {
            return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (index == 1) {
            return new TextMessage3();
        }
        if (index == 2) {
            return new MessageBuilder2(DEFAULT_INSTANCE);
        }
        return null;
    }
}
