// Stand-in for datatransport's SQLiteEventStore owner (DispatchTask2 kind 22) as the recovered sources call it.
package unnamed;

public class FocusOwnerImpl {
    public Object store;
}
