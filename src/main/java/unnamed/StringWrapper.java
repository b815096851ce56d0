/*
 * Wraps a non-null string. Equality and hash code come from that string, and toString returns it
 * unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringWrapper {
   public final String value;

   public StringWrapper(String value) {
      // Calling getClass makes a null value throw at construction, so later methods can use value
      // without a null check.
      value.getClass();
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof StringWrapper) {
         String otherValue = ((StringWrapper)other).value;
         return Intrinsics.areEqual(value, otherValue);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return value.hashCode();
   }

   @Override
   public final String toString() {
      return value;
   }
}
