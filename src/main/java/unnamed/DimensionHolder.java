/*
 * Mutable holder of a minimum width, a minimum height and a float weight, with no logic of its
 * own.
 */
package unnamed;

public final class DimensionHolder {

    public int minWidth;
    public int minHeight;
    public float weight;
}
