/*
 * ProviderScope implementation that only stores the ScopedSource given to its constructor.
 */
package unnamed;

public final class ScopedProvider implements ProviderScope {
    public final ScopedSource provider;

    public ScopedProvider(ScopedSource prov) {
        this.provider = prov;
    }
}
