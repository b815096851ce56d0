package unnamed;

public abstract class ConstantsHolder {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      // reading the field makes sure IntArrayConstants is initialized
      int[] values = IntArrayConstants.VALUES;
   }
}
