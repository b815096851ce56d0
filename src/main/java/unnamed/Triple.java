/*
 * Immutable holder bundling a RequestContext2, a Bounds and an enabled flag, all set once in the
 * constructor.
 */
package unnamed;

public final class Triple {
    public final RequestContext2 reader;
    public final Bounds cursor;
    public final boolean enabled;

    public Triple(RequestContext2 reader, Bounds cursor, boolean enabled) {
        this.reader = reader;
        this.cursor = cursor;
        this.enabled = enabled;
    }
}
