/*
 * Runs one frame-level job on a Connection as a named task, with kind choosing the job. Kind 0
 * writes a ping, kind 1 removes a stream id from pendingStreams, and any other value writes a
 * stream reset. A failed write closes the connection with codes 2 and 2 plus the exception, and
 * every branch returns -1.
 */
package unnamed;

import java.io.IOException;

public final class ConnectionTask extends NamedTask {
    public final byte kind;
    public final Connection connection;
    public final int streamId;
    public final int errorCode;

    public ConnectionTask(String name, Connection connection, int streamId, int errorCode, byte kind) {
        super(name, true);
        this.kind = kind;
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public final long execute() {
        switch (kind) {
            case 0: {
                Connection conn = connection;
                int sid = streamId;
                int err = errorCode;
                try {
                    // streamId and errorCode serve here as the two int arguments of writePing,
                    // with the flag set to true.
                    conn.frameWriter.writePing(sid, true, err);
                } catch (IOException e) {
                    conn.closeWithError(2, 2, e);
                }
                return -1L;
            }
            case 1: {
                // Throws NullPointerException when markers is null, before any state changes.
                connection.markers.getClass();
                if (errorCode == 0) {
                    throw null;
                }
                // The removal runs while holding the connection's monitor, so it cannot overlap
                // other blocks synchronized on the same connection.
                synchronized (connection) {
                    connection.pendingStreams.remove(streamId);
                }
                return -1L;
            }
            default: {
                Connection conn = connection;
                try {
                    int sid = streamId;
                    int err = errorCode;
                    if (err == 0) {
                        throw null;
                    }
                    conn.frameWriter.writeRstStream(sid, err);
                } catch (IOException e) {
                    conn.closeWithError(2, 2, e);
                }
                return -1L;
            }
        }
    }
}
