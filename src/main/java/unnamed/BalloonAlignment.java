/*
 * Declares the two alignment choices, balloon or anchor, carrying no state.
 */
package unnamed;

public enum BalloonAlignment {
    ALIGN_BALLOON, ALIGN_ANCHOR;

    BalloonAlignment() {
    }
}
