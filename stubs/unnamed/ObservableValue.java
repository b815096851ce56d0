// Stand-in for androidx.lifecycle.LiveData (its posted-value runnable) as the recovered sources call it.
package unnamed;

public class ObservableValue {
    public static final Object NOT_SET = new Object();

    public final Object dataLock = new Object();
    public Object pendingData = NOT_SET;

    public void setValue(Object value) {
    }
}
