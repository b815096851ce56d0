package unnamed;

/**
 * Holds the shared default dispatcher.
 */
public abstract class Defaults {
    public static final sa0 DISPATCHER = sa0.l;

    static {
        // Reading the field makes sure that class is initialized first.
        int initMarker = k63.k;
    }
}
