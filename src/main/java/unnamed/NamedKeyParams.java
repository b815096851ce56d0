/*
 * Final KeyParameters subclass passing kty and alg unchanged to super.
 */
package unnamed;

public final class NamedKeyParams extends KeyParameters {
    public NamedKeyParams(final int kty, final String alg) {
        super(kty, alg);
    }
}
