/*
 * matchesSocket returns false for every socket, and create returns a new PlatformTlsSocketAdapter
 * without looking at the socket.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class SslSocketAdapterFactory implements TlsSocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        boolean supported = PlatformTlsSupport.IS_SUPPORTED;
        return false;
    }

    @Override
    public final TlsSocketAdapter create(SSLSocket sslSocket) {
        return new PlatformTlsSocketAdapter();
    }
}
