/*
 * Closeable byte source that reads into an Okio Buffer given a byte count, with a Timeout.
 */
package unnamed;

import java.io.Closeable;

import okio.Buffer;
import okio.Timeout;

public interface ByteSource extends Closeable
{
    long read(final Buffer sink, final long byteCount);
    
    Timeout timeout();
}
