/*
 * Immutable pair of ints tagged by a kind the constructor narrows to one byte.
 */
package unnamed;

public final class TripleHolder {
    public final int firstValue;
    public final byte kind;
    public final int secondValue;

    public TripleHolder(int a, int kind, int b) {
        this.firstValue = a;
        this.kind = (byte) kind;
        this.secondValue = b;
    }
}
