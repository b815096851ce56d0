/*
 * Exposes one ProvidedValue as a public final field behind ValueProvider.
 */
package unnamed;

public final class ValueHolder implements ValueProvider {
    public final ProvidedValue value;

    public ValueHolder(ProvidedValue block) {
        value = block;
    }
}
