package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * isSupported says whether this factory handles the socket. createSocketAdapter may throw
 * NoSuchMethodException.
 */
public interface SocketAdapterFactory {
    PlatformSocketAdapter createSocketAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
    boolean isSupported(SSLSocket sslSocket);
}
