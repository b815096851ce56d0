/*
 * Navigates an offset-linked binary layout held in a ByteBuffer: each hop reads a stored int
 * offset and adds it to the position it was read from.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FlatTableReader extends TableBase{
   //6 numaralı alandaki vektörün index'inci tablosuna vectorSlot'u konumlandırıyor.

   public final void seekVectorElement(VectorSlot vectorSlot, int index) {
      // When fieldOffset returns 0 the method does nothing, so vectorSlot keeps its previous
      // position.
      int offset = this.fieldOffset(6);
      if (offset != 0) {
         int start = this.pos + offset;
         // The int at start is the distance to the vector; the extra 4 skips the int at the
         // vector's start, so indexStart is the position of element 0.
         int indexStart = ((ByteBuffer) this.buffer).getInt(start) + start + 4;
         // Elements are 4-byte offsets, so index 3 lands 12 bytes past indexStart; callers must
         // keep index below the vector's length.
         int elemStart = indexStart + (index << 2);
         // Each element holds an offset relative to its own position, e.g. elemStart 100 holding
         // 40 gives dataStart 140.
         int relative = ((ByteBuffer) this.buffer).getInt(elemStart);
         int dataStart = elemStart + relative;
         ByteBuffer dbb = (ByteBuffer) this.buffer;
         vectorSlot.buffer = dbb;
         if (dbb == null){
            vectorSlot.dataStart = 0;
            vectorSlot.vtableStart = 0;
            vectorSlot.vtableSize = 0;
         } else {
            vectorSlot.dataStart = dataStart;
            // The table's first int is subtracted from its position to reach its vtable, whose
            // first short becomes vtableSize.
            vectorSlot.vtableStart = dataStart - ((ByteBuffer) vectorSlot.buffer).getInt(dataStart);
            vectorSlot.vtableSize = ((ByteBuffer) vectorSlot.buffer).getShort(vectorSlot.vtableStart);
         }
      }

   }
}
