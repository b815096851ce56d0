/*
 * Lazily creates one shared instance through SharedInstanceFactory, using double-checked locking
 * on the class object. EMPTY is a separate holder built at load time.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SharedInstanceHolder {
   /**
    * Volatile, so a thread that sees it non-null also sees the fully built object without taking
    * the lock.
    */
   public static volatile SharedInstanceHolder instance;
   public static final SharedInstanceHolder EMPTY;

   static {
      SharedInstanceHolder holder = new SharedInstanceHolder();
      Map map = Collections.EMPTY_MAP;
      EMPTY = holder;
   }

   public static SharedInstanceHolder getInstance() {
      SharedInstanceHolder current = instance;
      if(current != null) {
         return current;
      } else {
         Class lock = SharedInstanceHolder.class;
         synchronized(lock) {
            SharedInstanceHolder existing = instance;
            if(existing == null) {
               int trigger = InitTrigger.VALUE;
               instance = SharedInstanceFactory.createInstance();
               return instance;
            } else {
               return existing;
            }
         }
      }
   }
}
