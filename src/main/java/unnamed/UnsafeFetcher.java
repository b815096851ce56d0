/*
 * A PrivilegedExceptionAction that returns the sun.misc.Unsafe singleton, using a lookup chosen by
 * kind. Kinds 1 and 2 delegate to UnsafeSource and UnsafeLoader, and every other kind scans
 * Unsafe's declared fields reflectively. INSTANCE uses kind 2. run returns null when a reflective
 * scan finds no field holding an Unsafe.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFetcher implements PrivilegedExceptionAction {
  /**
   * Selects the lookup in run; every value other than 1 and 2 takes the reflective scan.
   */
  public final byte kind;
  public static final UnsafeFetcher INSTANCE = new UnsafeFetcher((byte) 2);

  public UnsafeFetcher(byte kind) {
    this.kind = kind;
  }

  /**
   * Declares the IllegalAccessException from Field.get, so AccessController.doPrivileged reports
   * it wrapped in a PrivilegedActionException.
   */
  @Override
  public final Object run() throws IllegalAccessException {
    Field[] fields;
    Field unsafe;
    int i = 0;
    // each reflective case scans Unsafe's static fields for the singleton instance
    switch (this.kind) {
      case 0:
        fields = Unsafe.class.getDeclaredFields();
        for (; i < fields.length; i = i + 1) {
          unsafe = fields[i];
          // setAccessible lets get read non-public fields, and passing null to get reads a static
          // field.
          unsafe.setAccessible(true);
          Object object = unsafe.get(null);
          if (Unsafe.class.isInstance(object)) {
            return Unsafe.class.cast(object);
          }
        }
        // Null means no declared field held an Unsafe instance.
        return null;
      case 1:
        return UnsafeSource.load();
      case 2:
        return UnsafeLoader.load();
      case 3:
        fields = Unsafe.class.getDeclaredFields();
        for (; i < fields.length; i = i + 1) {
          unsafe = fields[i];
          unsafe.setAccessible(true);
          Object object = unsafe.get(null);
          if (Unsafe.class.isInstance(object)) {
            return Unsafe.class.cast(object);
          }
        }
        return null;
      case 4:
        fields = Unsafe.class.getDeclaredFields();
        for (; i < fields.length; i = i + 1) {
          unsafe = fields[i];
          unsafe.setAccessible(true);
          Object object = unsafe.get(null);
          if (Unsafe.class.isInstance(object)) {
            return Unsafe.class.cast(object);
          }
        }
        return null;
      default:
        fields = Unsafe.class.getDeclaredFields();
        for (; i < fields.length; i = i + 1) {
          unsafe = fields[i];
          unsafe.setAccessible(true);
          Object object = unsafe.get(null);
          if (Unsafe.class.isInstance(object)) {
            return Unsafe.class.cast(object);
          }
        }
        return null;
    }
  }
}
