/*
 * List type holding ByteString values, with appending, raw item access and a mutable form.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

public interface ByteStringList extends List {
  List asList();

  void appendBytes(ByteString value);

  Object getItem(int index);

  ByteStringList toMutable();
}
