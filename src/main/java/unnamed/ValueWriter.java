/*
 * Closeable sink for typed values, each written against an int index. writeTag takes only an
 * index, and finish is a separate call from close.
 */
package unnamed;

import java.io.Closeable;

public interface ValueWriter extends Closeable {
   void finish();

   void writeBytes(int index, byte[] value);

   void writeDouble(int index, double value);

   void writeLong(int index, long value);

   void writeString(int index, String value);

   void writeTag(int index);
}
