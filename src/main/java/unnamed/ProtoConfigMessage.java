/*
 * Message type with eight scalar and string fields. Its static default instance is registered with
 * the base class at load time, and dispatch answers the base class's requests by ordinal.
 */
package unnamed;

public final class ProtoConfigMessage extends BaseGeneratedMessage {
   private static final ProtoConfigMessage DEFAULT_INSTANCE;
   private int bits_;
   private int height_;
   private int width_;
   private int depth_;
   private int mode_;
   private int size_;
   private boolean enabled_;
   private String label_ = "";

   static {
      ProtoConfigMessage instance = new ProtoConfigMessage();
      DEFAULT_INSTANCE = instance;
      BaseGeneratedMessage.registerDefault(ProtoConfigMessage.class, instance);
   }

   @Override
   public final Object dispatch(int method, BaseGeneratedMessage message) {
      // Ordinal 2 yields the field layout over the default instance, 3 a new empty message and 4 a
      // builder seeded with the default; any other ordinal yields null.
      int index = ProtoHelper.ordinalOf(method);
      if(index != 2) {
         if(index != 3) {
            if(index != 4) {
               return null;
            } else {
               return new MessageBuilder2(DEFAULT_INSTANCE);
            }
         } else {
            return new ProtoConfigMessage();
         }
      } else {
         Object[] fields = new Object[]{"", "", "", "", "", "", "", ""};
         ProtoConfigMessage defaultInstance = DEFAULT_INSTANCE;
         return new MessageLayout(defaultInstance, "", fields);
      }
   }
}
