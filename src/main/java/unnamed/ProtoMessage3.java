/*
 * Generated message type with a registered default instance; invokeMethod serves, by method index,
 * its schema info, new instances and builders.
 */
package unnamed;

public final class ProtoMessage3 extends BaseGeneratedMessage {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    private int bitField;
    private StatusProto unknownFields;
    private int type;

    static {
        // The default instance is created and registered once, when the class is initialised.
        ProtoMessage3 modeRequest = new ProtoMessage3();
        DEFAULT_INSTANCE = modeRequest;
        BaseGeneratedMessage.registerDefault(ProtoMessage3.class, modeRequest);
    }

    @Override
    public final Object invokeMethod(int methodId, BaseGeneratedMessage previousResult) {
         // Index 2 returns the schema info, index 3 returns a fresh message, index 4 returns a
         // builder on the default instance, and any other index returns null.
         switch (ProtoHelper.methodIndex(methodId)) {
             case 2:
                 Object[] objects = new Object[]{
                     "",
                     "",
                     TypeVerifier.VERIFIER,
                     "",
                 };
                 return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);

             case 3:
                 return new ProtoMessage3();

             case 4:
                 return new ProtoMessage3Builder(DEFAULT_INSTANCE);

            default:
                return null;
        }
    }
}
