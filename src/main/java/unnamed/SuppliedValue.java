/*
 * Supplier that returns its stored value; the field is public and can be replaced at any time.
 */
package unnamed;

public final class SuppliedValue implements Supplier
{
    public Object value;
    
    public SuppliedValue(final Object value) {
        this.value = value;
    }
    
    @Override
    public final Object get() {
        return this.value;
    }
}
