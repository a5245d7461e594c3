package unnamed;

import java.io.Closeable;

public interface ByteSource extends Closeable
{
    long read(final DataBuffer sink, final long byteCount);
    
    IoTimeout timeout();
}
