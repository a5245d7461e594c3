/*
 * Reads bytes from UDP datagrams. open resolves the URI's host and port, binds a socket there
 * (joining the group for multicast addresses) and starts the transfer. read hands out each
 * received packet in pieces and receives the next packet only once the current one is used up.
 * close leaves the group, closes the socket and clears state, so calls go open, read any number of
 * times, then close.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.util.Objects;

/**
 * A UDP {@link BaseDataSource}.
 */
public final class UdpDataSource extends BaseDataSource {

    /**
     * One 2000-byte buffer is reused for every packet; a longer datagram is cut to 2000 bytes by
     * receive.
     */
    public final byte[] packetBuffer = new byte[2000];
    public final DatagramPacket packet;

    public Uri uri;
    public DatagramSocket socket;
    public MulticastSocket multicastSocket;
    public InetAddress address;
    public boolean opened;

    /**
     * Bytes of the current packet not yet returned; 0 makes the next read receive a new packet.
     */
    public int packetRemaining;

    public UdpDataSource() {
        super(true);
        packet = new DatagramPacket(packetBuffer, 0, 2000);
    }

    @Override
    public long open(DataSpec dataSpec) throws UdpDataSourceException {
        uri = dataSpec.uri;
        // A URI without a host throws NullPointerException before any transfer event.
        String host = Objects.requireNonNull(uri.getHost());
        // A URI without a port gives -1, which InetSocketAddress rejects with an uncaught
        // IllegalArgumentException.
        int port = uri.getPort();
        transferInitializing();

        try {
            address = InetAddress.getByName(host);
            InetSocketAddress socketAddress = new InetSocketAddress(address, port);
            if (address.isMulticastAddress()) {
                multicastSocket = new MulticastSocket(socketAddress);
                multicastSocket.joinGroup(address);
                socket = multicastSocket;
            } else {
                socket = new DatagramSocket(socketAddress);
            }
            // Each receive blocks for at most 8000 ms, and read turns a timeout into error 2002.
            socket.setSoTimeout(8000);
        } catch (SecurityException e) {
            throw new UdpDataSourceException(2006, e);
        } catch (IOException e) {
            throw new UdpDataSourceException(2001, e);
        }

        // opened is set only after the socket is ready, so close reports a transfer end only after
        // a successful open.
        opened = true;

        transferStarted(dataSpec);

        return -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) {
        // A zero-length request returns at once without receiving a packet.
        if (readLength == 0) {
            return 0;
        }
        // No unread bytes are left; receive the next packet.
        if (packetRemaining == 0) {
            try {
                Objects.requireNonNull(socket).receive(packet);
            } catch (SocketTimeoutException e) {
                // sneakyThrow lets read throw the checked exception even though its signature
                // declares none.
                throw sneakyThrow(new UdpDataSourceException(2002, e));
            } catch (IOException e) {
                throw sneakyThrow(new UdpDataSourceException(2001, e));
            }

            // The whole packet length counts as transferred when it is received, not as it is
            // read.
            packetRemaining = packet.getLength();
            bytesTransferred(packetRemaining);
        }

        // We've received a packet previously and have some or all bytes left in it, read some data.
        int packetOffset = packet.getLength() - packetRemaining;
        // A 1500-byte packet read with readLength 1000 returns bytes 0 to 999 and leaves 500; the
        // next read starts at 1500 - 500 = 1000.
        int bytesToRead = Math.min(packetRemaining, readLength);
        System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesToRead);
        packetRemaining -= bytesToRead;
        return bytesToRead;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        uri = null;
        if (multicastSocket != null) {
            try {
                // A failure to leave the group is ignored, so the socket below is still closed.
                multicastSocket.leaveGroup(Objects.requireNonNull(address));
            } catch (IOException e) {
                // do nothing.
            }
            multicastSocket = null;
        }
        if (socket != null) {
            socket.close();
            socket = null;
        }
        address = null;
        // Clearing the count makes the first read after reopening receive a fresh packet.
        packetRemaining = 0;
        // transferEnded runs once for each successful open, however many times close is called.
        if (opened) {
            opened = false;
            transferEnded();
        }
    }

    /** Throws a checked exception from a method that does not declare it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Because of type erasure the cast is not checked, so the original throwable is thrown
        // unchanged.
        throw (T) throwable;
    }
}
