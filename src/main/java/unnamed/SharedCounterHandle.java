/*
 * Pairs a counter id with a single NativeSharedCounter that every handle shares through a static
 * field.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterHandle{

    public static final NativeSharedCounter SHARED_COUNTER = new NativeSharedCounter();

    public final long counterId;

    public SharedCounterHandle(long idOfCounter){
        this.counterId = idOfCounter;
    }

}
