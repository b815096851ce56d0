/*
 * A lite protobuf-style message holding an enabled flag, a label string and a list of extras, with
 * one shared default instance created and registered when the class loads. newMessageInstance is a
 * single dispatch point that returns the parts the message runtime asks for by number.
 */
package unnamed;

public final class BooleanOptionMessage extends LiteProtoMessage
{
    private static final BooleanOptionMessage DEFAULT_INSTANCE;
    /**
     * Presence bits; setEnabled ORs in 2 so the flag counts as set even when stored as false.
     */
    private int bitField;
    private boolean enabled;
    private String label;
    private ProtoList extras;
    
    public BooleanOptionMessage() {
        this.label = "";
        this.extras = ProtoListImpl.EMPTY;
    }
    
    public static BooleanOptionMessage getDefaultInstance() {
        return BooleanOptionMessage.DEFAULT_INSTANCE;
    }
    
    public static void setEnabled(final BooleanOptionMessage message, final boolean enabled) {
        message.bitField |= 2;
        message.enabled = enabled;
    }
    
    @Override
    public final Object newMessageInstance(final int n) {
        // Subtracting one maps n=1 to byte 1, n=3 to schema info, n=4 to a new empty message, n=5
        // to a builder over the default instance and n=6 to the default instance itself; n=2 or
        // any other value reaches throw null, which raises NullPointerException.
        final int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            throw null;
                        }
                        return BooleanOptionMessage.DEFAULT_INSTANCE;
                    }
                    return new BooleanOptionMessageBuilder(BooleanOptionMessage.DEFAULT_INSTANCE);
                }
                return new BooleanOptionMessage();
            }
            final Object[] objects = { "", "", ExtraEntry.class, "", "" };
            return new MessageSchemaInfo(BooleanOptionMessage.DEFAULT_INSTANCE, "", objects);
        }
        return (byte)1;
    }
    
    static {
        // The assignment runs inside the argument list, so DEFAULT_INSTANCE is set before it is
        // registered.
        LiteProtoMessage.registerDefault(BooleanOptionMessage.class, DEFAULT_INSTANCE = new BooleanOptionMessage());
    }
}
