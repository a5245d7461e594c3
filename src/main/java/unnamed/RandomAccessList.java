/*
 * List with fast index access that adds skipTo, which returns another RandomAccessList for a
 * position.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {

    RandomAccessList skipTo(int position);
}
