/*
 * An int-valued buffered flow whose getValue reads the newest entry in the ring buffer and whose
 * increment emits that entry plus a delta, both under the object's lock.
 */
package unnamed;

public final class IntRingBuffer extends BufferedFlowBase implements ValueHolder {
    public IntRingBuffer(int size, int capacity, OverflowPolicy policy) {
        super(size, capacity, policy);
    }

    // Reads the most recent entry of the ring buffer as an int.
    public final Object getValue() {
        Integer integer;
        synchronized (this) {
            Object[] o = buffer;
            // The index works out to headIndex() + count - 1, the last written slot; masking with
            // length - 1 wraps it into the array, which relies on the array length being a power
            // of two.
            integer = ((Number) o[(int) (startIndex + (int) (headIndex() + count - startIndex) - 1L) & (o.length - 1)]).intValue();
        }
        return integer;
    }

    public final void increment(int delta) {
        synchronized (this) {
            Object[] o = buffer;
            // The read and the emit happen inside one synchronized block, so no other synchronized
            // update on this object can slip between reading the last value and emitting the new
            // one.
            emitValue(((Number) o[(int) (startIndex + (int) (headIndex() + count - startIndex) - 1L) & (o.length - 1)]).intValue() + delta);
        }
    }
}
