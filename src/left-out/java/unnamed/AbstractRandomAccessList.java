/*
 * Adds the RandomAccess marker to s7a, so code that checks for that marker treats subclasses as
 * quick to index.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends s7a implements RandomAccess {
}
