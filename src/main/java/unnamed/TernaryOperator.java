/*
 * Three-argument operation on ValueVectors that derives a key from the inputs and builds a result
 * from that key and the inputs.
 */
package unnamed;

public interface TernaryOperator {
    ValueVector createResult(long key, ValueVector param1, ValueVector param2, ValueVector param3);

    ValueVector createFallback(long key, ValueVector fallback1, ValueVector fallback2, ValueVector fallback3);

    long computeKey(ValueVector param1, ValueVector param2, ValueVector param3);

    default void reset() {}

    /**
     * apply uses only computeKey and createResult; createFallback and reset are not called here.
     */
    default ValueVector apply(ValueVector first, ValueVector second, ValueVector third) {
        long key = this.computeKey(first, second, third);
        return this.createResult(key, first, second, third);
    }
}
