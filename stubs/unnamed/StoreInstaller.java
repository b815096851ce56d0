// Stand-in for the installer of a Compose managed-values store (DispatchTask kind 16) as the recovered sources call it.
package unnamed;

public class StoreInstaller {
    public final Task task = new Task();

    /** The installer's task; its target is the store. */
    public static class Task {
        public Object target;
    }
}
