// Stand-in for a pending request as the recovered sources call it.
package unnamed;

public class PendingRequest {
}
