/*
 * Lists the four directions; their declaration order fixes each ordinal, Up 0 through Right 3.
 */
package unnamed;

public enum Direction {
    Up,
    Down,
    Left,
    Right
}
