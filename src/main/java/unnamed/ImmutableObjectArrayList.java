/*
 * Holds an immutable set of elements in two arrays. table keeps the elements in order for size,
 * copying and iteration; tableEntries is a probe table used only by contains; hashCode is stored
 * and never recomputed. iterator and listIterator2 both walk the list view that createAsList
 * builds over table.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableObjectArrayList extends ImmutableCollection {
   public static final Object[] EMPTY_ARRAY = new Object[0];
   public final transient int size;
   /**
    * Bitmask applied to the probe hash; it must cover every index of tableEntries.
    */
   public final transient int mask;
   public final transient Object[] table;
   // open-addressing hash table of the elements, free slots are null
   public final transient Object[] tableEntries;
   public static final ImmutableObjectArrayList EMPTY;
   public final transient int hashCode;

   @Override
   public final ArrayBackedList createAsList() {
      return ArrayBackedList.fromArray(size, table);
   }

   @Override
   public final int copyIntoArray(Object[] dst, int offset) {
      System.arraycopy(table, 0, dst, offset, size);
      return offset + size;
   }

   @Override
   public final Object[] internalArray() {
      return table;
   }

   @Override
   public final int size() {
      return size;
   }

   /**
    * The arrays are taken as given: entries becomes the ordered table and tablelst becomes the
    * probe table.
    */
   public ImmutableObjectArrayList(int hashCode, int mask, int size, Object[] entries,
                            Object[] tablelst) {
      this.table = entries;
      this.hashCode = hashCode;
      this.tableEntries = tablelst;
      this.mask = mask;
      this.size = size;
   }

   @Override
   public final int getOffset() {
      return 0;
   }

   @Override
   public final boolean contains(Object o) {
      // A null query or an empty probe table returns false at once, so EMPTY never uses its zero
      // mask.
      if (o != null && tableEntries.length != 0) {
         // Linear probing from the smeared hash. The loop ends only at a match or a null slot, so
         // tableEntries must keep at least one free slot.
         for (int hash = Checks2.smearedHash(o);; ++hash) {
            Object key = tableEntries[hash & mask];
            if (key == null) {
               return false;
            }
            if (key.equals(o)) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final Iterator iterator() {
      return asList().listIterator(0);
   }

   @Override
   public final ListIteratorImpl listIterator2() {
      return asList().listIterator(0);
   }

   @Override
   public final boolean isPartial() {
      return false;
   }

   @Override
   public final int hashCode() {
      return hashCode;
   }

   static {
      EMPTY = new ImmutableObjectArrayList(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
   }

   @Override
   public final int internalLength() {
      return size;
   }
}
