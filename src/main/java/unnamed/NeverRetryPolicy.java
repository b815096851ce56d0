/*
 * Refuses every retry whatever the cause, while handing the parent policy to the base class.
 */
package unnamed;

public final class NeverRetryPolicy extends RetryPolicyBase {
    public NeverRetryPolicy(RetryPolicy parent) {
        super(parent);
    }

    @Override // unnamed.RetryPolicyBase, unnamed.RetryPolicy
    public final boolean shouldRetry(Throwable cause) {
        return false;
    }
}
