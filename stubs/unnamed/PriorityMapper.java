// Stand-in for datatransport's PriorityMapping as the recovered sources call it.
package unnamed;

public final class PriorityMapper {
    public static Integer fromValue(int value) {
        return value;
    }
}
