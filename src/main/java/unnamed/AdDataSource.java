/*
 * Ad source that also exposes a pending execution context and its configuration.
 */
package unnamed;

public interface AdDataSource extends AdSource {
    ExecutionContext
    getFuture();

    AdConfig2 getConfig();
}
