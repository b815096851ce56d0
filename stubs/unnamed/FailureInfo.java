// Stand-in for Play services' zam, a failed connection with its client id as the recovered sources call it.
package unnamed;

public final class FailureInfo {
    public final ConnectionStatus result;
    public final int clientId;

    public FailureInfo(ConnectionStatus result, int clientId) {
        this.result = result;
        this.clientId = clientId;
    }
}
