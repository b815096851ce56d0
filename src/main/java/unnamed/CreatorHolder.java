/*
 * Exposes one shared VariantFactory instance created with the byte argument 19.
 */
package unnamed;

public final class CreatorHolder {
    public static final VariantFactory CREATOR = new VariantFactory((byte) 19);
}
