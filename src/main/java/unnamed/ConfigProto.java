/*
 * Message type with one default instance, registered with the base class when the class loads.
 * dynamicMethod maps a method number to an index and returns one of three objects for it.
 */
package unnamed;

public final class ConfigProto extends BaseGeneratedMessage {
   private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
   private int bitField;
   private boolean enabled;
   private String name = "";
   private ProtoList items = ProtoArrayList.EMPTY;
   private ProtoBytes bytes = ProtoBytes.EMPTY;

   static {
      BaseGeneratedMessage.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, BaseGeneratedMessage message) {
      // Index 2 returns schema info built over the default instance, 3 a new empty message, and 4
      // a builder on the default instance. Any other index returns null.
      int index = ProtoHelper.toMethodIndex(method);
      if (index != 2) {
         if (index != 3) {
            if (index != 4) {
               return null;
            } else {
               return new MessageBuilder(DEFAULT_INSTANCE);
            }
         } else {
            return new ConfigProto();
         }
      } else {
         Object[] fields = new Object[]{"", "", "", "", ""};
         return new RawSchemaInfo(DEFAULT_INSTANCE, "", fields);
      }
   }
}
