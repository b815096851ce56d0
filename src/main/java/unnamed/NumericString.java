/*
 * Wraps numeric text as a Number and parses it anew on each value call rather than at
 * construction, so invalid text fails only when a value is requested.
 */
package unnamed;

import java.math.BigDecimal;

public final class NumericString extends Number implements Comparable {
   public final String value;

   public NumericString(String s) {
      this.value = s;
   }

   @Override
   public final int compareTo(Object other) {
      String otherStr = ((NumericString)other).value;
      return this.value.compareTo(otherStr);
   }

   @Override
   public final double doubleValue() {
      return Double.parseDouble(this.value);
   }

   @Override
   public final boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(obj instanceof NumericString) {
         NumericString other = (NumericString)obj;
         return this.value.equals(other.value);
      } else {
         return false;
      }
   }

   @Override
   public final float floatValue() {
      return Float.parseFloat(this.value);
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final int intValue() {
      String s = this.value;

      try {
         return Integer.parseInt(s);
      } catch (NumberFormatException e) {
         long parsed;
         try {
            parsed = Long.parseLong(s);
         } catch (NumberFormatException e1) {
            return new BigDecimal(s).intValue();
         }

         // Narrowing keeps the low 32 bits: "4294967297" becomes 1.
         return (int)parsed;
      }
   }

   @Override
   public final long longValue() {
      String s = this.value;

      try {
         return Long.parseLong(s);
      } catch (NumberFormatException e) {
         // Decimal text such as "2.9" truncates toward zero to 2.
         return new BigDecimal(s).longValue();
      }
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
