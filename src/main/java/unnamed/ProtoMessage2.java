/*
 * Message class whose static block registers a shared default instance with nn6, and whose v
 * method answers dispatch codes from ProtoHelper.z with schema info, a new instance or a th6
 * wrapping the default.
 */
package unnamed;

public final class ProtoMessage2 extends nn6 {
   private static final ProtoMessage2 defaultInstance = new ProtoMessage2(); 
   // Accessed by name through the message schema.
   private int zza;
   private int zzb;
   private long zzc;
   private ym6 zzd = ym6.j;

   static {
      nn6.t(ProtoMessage2.class, defaultInstance);
   }

   public ProtoMessage2() {
      super();
   }

   @Override
   public final Object v(int methodId, nn6 other) {
      switch(ProtoHelper.z(methodId)) {
      case 2: {
         Object[] objects = {"", "", op6.b, "", ""};
         return new mo6(defaultInstance, "", objects);
      }
      case 3:
         return new ProtoMessage2();
      case 4:
         return new th6(defaultInstance);
      // Other codes yield null.
      default:
         return null;
      }
   }
}
