/*
 * Shuts the owner down when the lifecycle reports closed or failed. Opening is ignored.
 */
package unnamed;

public final class ShutdownCallback implements LifecycleCallback{

    public final ShutdownOwner owner;

    public ShutdownCallback(ShutdownOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClosed() {
        owner.shutdown();
    }

    @Override
    public final void onOpened() {
    }

    @Override
    public final void onFailed() {
        owner.shutdown();
    }
}
