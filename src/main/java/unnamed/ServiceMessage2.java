/*
 * Holds an optional header and one payload chosen from six event types, with payloadCase recording
 * which type is stored. Each static payload setter overwrites payload and payloadCase, so setting
 * a new event replaces the previous one. setHeader records presence in bit 0 of bitField. The
 * static block creates and registers the default instance that newBuilder and dispatchMethod use.
 */
package unnamed;

public final class ServiceMessage2 extends ProtoMessage4 {
    private static final ServiceMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private FieldInfoBag extras;
    private MessageHeader header;
    private Object payload;
    /**
     * 0 means no payload; the setters use 2, 3, 4, 5, 7 and 8.
     */
    private int payloadCase = 0;

    public static void setSnapshotEvent(ServiceMessage2 serviceMessage2, SnapshotEvent snapshotEvent) {
        // For a null argument getClass throws NullPointerException before either field changes.
        snapshotEvent.getClass();
        serviceMessage2.payload = snapshotEvent;
        serviceMessage2.payloadCase = 8;
    }

    public static void setDeleteEvent(ServiceMessage2 serviceMessage2, DeleteEvent deleteEvent) {
        serviceMessage2.payload = deleteEvent;
        serviceMessage2.payloadCase = 4;
    }

    public static ServiceMessageBuilder newBuilder() {
        return (ServiceMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCreateEvent(ServiceMessage2 serviceMessage2, CreateEvent createEvent) {
        serviceMessage2.payload = createEvent;
        serviceMessage2.payloadCase = 2;
    }

    public static void setUpdateEvent(ServiceMessage2 serviceMessage2, UpdateEvent updateEvent) {
        serviceMessage2.payload = updateEvent;
        serviceMessage2.payloadCase = 3;
    }

    public static void setErrorEvent(ServiceMessage2 serviceMessage2, ErrorEvent errorEvent) {
        errorEvent.getClass();
        serviceMessage2.payload = errorEvent;
        serviceMessage2.payloadCase = 7;
    }

    public static void setTimeoutEvent(ServiceMessage2 serviceMessage2, TimeoutEvent timeoutEvent) {
        serviceMessage2.payload = timeoutEvent;
        serviceMessage2.payloadCase = 5;
    }

    public static void setHeader(ServiceMessage2 serviceMessage2, MessageHeader messageHeader) {
        messageHeader.getClass();
        serviceMessage2.header = messageHeader;
        // Bit 0 marks the header as present; no code shown here clears it.
        serviceMessage2.bitField |= 1;
    }

    // Answers the runtime's requests: initialized flag, message info, new instance, builder, default instance
    @Override
    public final Object dispatchMethod(int id) {
        // The id is shifted down by one, so id 1 lands on case 0 and returns 1 as the initialized
        // flag.
        switch (id - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The six payload classes are passed with DEFAULT_INSTANCE so the runtime can
                // build the field table.
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", CreateEvent.class, UpdateEvent.class, DeleteEvent.class, TimeoutEvent.class, "", ErrorEvent.class, SnapshotEvent.class});
            case 3:
                return new ServiceMessage2();
            case 4:
                return new ServiceMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // Runs once at class load, so DEFAULT_INSTANCE exists before newBuilder or dispatchMethod
        // reads it.
        ServiceMessage2 serviceMessage2 = new ServiceMessage2();
        DEFAULT_INSTANCE = serviceMessage2;
        ProtoMessage4.registerDefaultInstance(ServiceMessage2.class, serviceMessage2);
    }
}
