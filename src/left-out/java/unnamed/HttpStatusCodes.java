/*
 * ResponsePolicy exposing a fixed static set of seven HTTP status codes.
 */
package unnamed;

import java.util.Set;

public final class HttpStatusCodes implements ResponsePolicy {
    public static final Set statusCodes = CollectionUtils.setOf(new Integer[]{300, 301, 404, 405, 410, 414, 501});
}
