// Stand-in for androidx.lifecycle.LiveData (its posted-value runnable) as the recovered sources call it: the served MutableLiveData, with the pending value that runnable reads.
package unnamed;

import androidx.lifecycle.MutableLiveData;

public class ObservableValue extends MutableLiveData<Object> {
    public static final Object NOT_SET = new Object();

    public final Object dataLock = new Object();
    public Object pendingData = NOT_SET;
}
