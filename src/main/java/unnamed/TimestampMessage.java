/*
 * Message type with a long field and an int field. Its static initialiser creates the default
 * instance and registers it with ProtoMessageBase. dynamicMethod returns the message info, a new
 * instance or a TimestampMessageBuilder, depending on the requested operation.
 */
package unnamed;

public final class TimestampMessage extends ProtoMessageBase {
    private static final TimestampMessage DEFAULT_INSTANCE;
    private long zza;
    private int zzb;

    static {
        TimestampMessage timestampMessage = new TimestampMessage();
        DEFAULT_INSTANCE = timestampMessage;
        ProtoMessageBase.registerDefaultInstance(TimestampMessage.class, timestampMessage);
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
            return new TimestampMessage();
        }
        if (index == 2) {
            return new TimestampMessageBuilder(DEFAULT_INSTANCE);
        }
        return null;
    }
}
