/*
 * Wraps a map in StringListMultimap and adds no behaviour of its own.
 */
package unnamed;

import java.util.Map;

public final class ReadOnlyMapWrapper extends StringListMultimap {
    public ReadOnlyMapWrapper(Map map) {
        super(map);
    }
}
