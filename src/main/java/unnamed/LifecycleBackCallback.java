/*
 * Ties a back callback's registration to a lifecycle: on start it appends the callback to the
 * dispatcher and keeps the registration, on stop it cancels that registration, and on destroy
 * cancel() undoes every link. The constructor subscribes to the lifecycle itself.
 */
package unnamed;

public final class LifecycleBackCallback implements LifecycleEventListener, CancelHandle {
    public final BackDispatcher dispatcher;
    public final LifecycleOwnerBase lifecycle;
    public final BackCallback backDispatcherOwner;
    public CallbackRegistration currentCallback;

    public LifecycleBackCallback(BackDispatcher dispatcher, LifecycleOwnerBase lifecycleOwnerBase, BackCallback callback) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycleOwnerBase;
        this.backDispatcherOwner = callback;
        lifecycleOwnerBase.addObserver(this);
    }

    /**
     * Stops lifecycle events, removes this from the callback's cancel handles and cancels any live
     * registration.
     */
    @Override
    public final void cancel() {
        this.lifecycle.removeObserver(this);
        BackCallback callback = this.backDispatcherOwner;
        callback.cancelHandles.remove(this);
        CallbackRegistration registration = this.currentCallback;
        if (registration != null) {
            registration.cancel();
        }
        this.currentCallback = null;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            BackCallback callback = this.backDispatcherOwner;
            BackDispatcher dispatcher = this.dispatcher;
            // Appended last in the dispatcher's list; enabled state is recomputed now and again
            // whenever the callback reports a change through enabledChangedListener.
            dispatcher.callbacks.addLast(callback);
            CallbackRegistration registration = new CallbackRegistration(dispatcher, callback);
            callback.cancelHandles.add(registration);
            dispatcher.updateEnabledCallbacks();
            callback.enabledChangedListener = new BoundMethodRef(0, dispatcher, BackDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, (byte) 5);
            this.currentCallback = registration;
            return;
        }
        if (event == LifecycleEvent.ON_STOP) {
            CallbackRegistration registration = this.currentCallback;
            if (registration != null) {
                // currentCallback is kept after a stop; the next ON_START replaces it with a new
                // registration.
                registration.cancel();
                return;
            }
            return;
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            cancel();
        }
    }
}
