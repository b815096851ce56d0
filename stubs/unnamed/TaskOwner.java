// Stand-in for a library's owner type (DispatchTask kind 3) and Lottie's JsonReader.Options (of) as the recovered sources call them.
package unnamed;

public class TaskOwner {
    /** The field names a JSON reader selects by index, in this order. */
    public static TaskOwner of(String... names) {
        // The names are dropped here; Lottie's Options keeps them for selectName.
        return new TaskOwner();
    }
}
