// Stand-in for a Compose state holder with coordinates (DispatchTask kind 26) as the recovered sources call it.
package unnamed;

public class StateHolder {
    public StateValue coordinatesState;
    public Converter converter;

    /** Turns packed coordinates into layout coordinates. */
    public interface Converter {
        Object convert(long packed);
    }
}
