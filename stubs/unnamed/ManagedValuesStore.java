// Stand-in for a Compose managed-values store as the recovered sources call it.
package unnamed;

public class ManagedValuesStore {
    public boolean entered;
    public boolean pendingEnter;

    public void enter() {
        entered = true;
    }
}
