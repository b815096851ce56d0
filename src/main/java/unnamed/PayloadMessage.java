/*
 * Message type on g17 with a presence-tracked timestamp and a one-of payload slot. The static
 * block creates a single default instance and passes it to g17.l. newBuilder and f work from that
 * instance, while the static setters mutate the instance they are given in place.
 */
package unnamed;

public final class PayloadMessage extends g17 {

    /**
     * setTimestamp sets the lowest bit to record that timestamp holds a value.
     */
    private int bitField0;
    private long timestamp;
    private int intValue;
    /**
     * Stays 0 until setPayload stores a k56 in payload and sets it to 38.
     */
    private int oneofCase = 0;
    private Object payload;

    private static final PayloadMessage DEFAULT_INSTANCE;
    static {
        PayloadMessage instance = new PayloadMessage();
        DEFAULT_INSTANCE = instance;
        g17.l(PayloadMessage.class, instance);
    }

    /**
     * Builder obtained from the shared default instance through g17's g.
     */
    public static ll6 newBuilder() {
        return (ll6) DEFAULT_INSTANCE
                        .g();
    }

    public static void setTimestamp(PayloadMessage payloadMessage, long value) {
        payloadMessage.bitField0 |= 1;
        payloadMessage.timestamp = value;
    }

    public static void setPayload(PayloadMessage payloadMessage, k56 value) {
        payloadMessage.payload = value;
        payloadMessage.oneofCase = 38;
    }

    // Dispatches the generated-message operations by index.
    @Override
    public final Object f(int methodToInvoke) {
        // Codes are shifted down by one. A methodToInvoke of 2, or one below 1 or above 6, reaches
        // default and throws a NullPointerException through throw null.
        int idx = methodToInvoke - 1;
        switch (idx) {
            default:
                throw null;
            case 0:
                return (byte) 1;
            case 2:
                return new a37(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {
                        "", "", "", cw6.class, "", dx6.class, os6.class,
                        si5.class, tu6.class, an5.class, al6.class, nk5.class,
                        ev5.class, ht6.class, ut6.class, bz6.class, tw6.class, uz6.class, "",
                        tz6.class, nx6.class, qz5.class, ry6.class, hy6.class, ao5.class,
                        wz6.class, gz6.class, k56.class
                    }
                );
            case 3:
                return new PayloadMessage();
            case 4:
                return new ll6(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
