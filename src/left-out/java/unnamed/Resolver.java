/*
 * Measurement contract whose resolve shortcut delegates to resolveWith with a null auxiliary
 * function, so implementers need only supply resolveWith.
 */
package unnamed;

import java.util.Map;

public interface Resolver extends DensityScope {
    MeasureResult resolveWith(int width, int height, Map map, ContentFunction auxiliary, ContentFunction content);

    default MeasureResult resolve(int width, int height, Map map, ContentFunction content) {
        return resolveWith(width, height, map, null, content);
    }
}
