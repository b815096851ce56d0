/*
 * Generated-style message type whose shared default instance is registered once when the class
 * loads.
 */
package unnamed;

public final class ProtoMessage extends BaseGeneratedMessage{

    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    private long timestamp;
    private boolean isMuted;
    private boolean isEnabled;
    private int sampleRateIndex;
    private int bitDepthIndex;
    private int channelIndex;
    private int bitField;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers execute in textual
        // order, so a non-null instance is registered.
        BaseGeneratedMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Dispatches on ProtoHelper.getType(n): 2 returns a RawMessageInfo built around
     * DEFAULT_INSTANCE, 3 a new empty message, 4 a builder seeded with DEFAULT_INSTANCE, and any
     * other type null.
     */
    @Override
    public final Object dynamicMethod(int n, BaseGeneratedMessage generatedMessage) {
        switch(ProtoHelper.getType(n)){
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "", "", "", "", "", "", ""
                });
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
