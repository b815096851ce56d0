/*
 * UpdateListener whose start and update callbacks both do nothing.
 */
package unnamed;

public final class NoOpListener implements UpdateListener {
    @Override
    public final void onStarted(ExecutionContext ctx) {
    }

    @Override
    public final void onUpdated(ExecutionContext ctx, Object newValue) {
    }
}
