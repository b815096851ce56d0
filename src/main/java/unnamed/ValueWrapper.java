/*
 * Holds one object reference fixed at construction; null is accepted.
 */
package unnamed;

public final class ValueWrapper {

    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
