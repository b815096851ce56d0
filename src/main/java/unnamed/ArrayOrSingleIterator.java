/*
 * A two-way iterator over either a slice of an array (kind 0) or one element (kind 1); the cursor
 * i and the hasNext and hasPrevious checks come from f1, and any move that fails its check calls
 * rh0.b() and returns null.
 */
package unnamed;

public final class ArrayOrSingleIterator<T> extends f1 {
   public final byte kind;
   public final Object elements;   // T[] for kind 0, the single element otherwise

   public ArrayOrSingleIterator(T[] array, int offset, int length) {
      super(offset, length);
      this.kind = 0;
      this.elements = array;
   }

   public ArrayOrSingleIterator(int index, T single) {
      super(index, 1);
      this.kind = 1;
      this.elements = single;
   }

   @Override
   public final T next() {
      switch (kind) {
         case 0:
            if (hasNext()) {
               return ((T[]) elements)[i++];
            }
            break;
         // In single mode each step returns the same element; only the cursor moves, so the range
         // passed to f1 bounds how many steps succeed.
         default:
            if (hasNext()) {
               i++;
               return (T) elements;
            }
            break;
      }
      rh0.b();
      return null;
   }

   @Override
   public final T previous() {
      switch (kind) {
         case 0:
            if (hasPrevious()) {
               return ((T[]) elements)[--i];
            }
            break;
         default:
            if (hasPrevious()) {
               i--;
               return (T) elements;
            }
            break;
      }
      rh0.b();
      return null;
   }
}
