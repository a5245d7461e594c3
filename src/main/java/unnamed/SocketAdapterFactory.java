/*
 * Contract for telling whether an SSLSocket is supported and for building an OkHttp SocketAdapter
 * for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;
import okhttp3.internal.platform.android.SocketAdapter;

public interface SocketAdapterFactory {
    SocketAdapter createSocketAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
    boolean isSupported(SSLSocket sslSocket);
}
