/*
 * Holds the inputs of a reflective method lookup and, during construction, submits an Initializer
 * to the owner's executor. The method field is volatile, so a value written from another thread
 * becomes visible, and the latch starts at one.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public final class MethodLookup {
    public final ReflectionWorker owner;
    public final Class[] parameterTypes;
    public volatile Method method = null;
    public final CountDownLatch ready = new CountDownLatch(1);
    public final String methodName;
    public final String signature;

    public MethodLookup(ReflectionWorker owner, String methodName, String signature, Class... parameterTypes) {
        this.owner = owner;
        this.methodName = methodName;
        this.signature = signature;
        this.parameterTypes = parameterTypes;
        owner.executor.submit(new Initializer(this, (byte) 12));
    }
}
