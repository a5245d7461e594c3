/*
 * Immutable value that pairs the width and color of ContainerSize with a drag range for the
 * primary container and a flag allowing drags to fullscreen; equality, hashing and the text form
 * cover all four fields.
 */
package unnamed;

public final class ContainerDragSpec extends ContainerSize {
    public final DragRange primaryContainerDragRange;
    public final boolean isDraggingToFullscreenAllowed;

    public final boolean equals(Object obj) {
        if (this != obj) {
            // The same instance short-circuits to true; otherwise every field must match, and
            // primaryContainerDragRange must be non-null on this side.
            return (obj instanceof ContainerDragSpec) && this.width == ((ContainerDragSpec) obj).width && this.color == ((ContainerDragSpec) obj).color && this.primaryContainerDragRange.equals(((ContainerDragSpec) obj).primaryContainerDragRange) && this.isDraggingToFullscreenAllowed == ((ContainerDragSpec) obj).isDraggingToFullscreenAllowed;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields with factor 31: width 2, color 3 and a range hash of 0 give
        // ((2*31+3)*31+0)*31 = 62465, and a true flag adds 1231 for 63696.
        return Boolean.hashCode(this.isDraggingToFullscreenAllowed) + ((this.primaryContainerDragRange.hashCode() + ((this.color + (this.width * 31)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder q = new StringBuilder(ContainerDragSpec.class.getSimpleName()).append("{width=").append(this.width).append(", color=").append(this.color).append(", primaryContainerDragRange=");
        q.append(this.primaryContainerDragRange);
        q.append(", isDraggingToFullscreenAllowed=");
        q.append(this.isDraggingToFullscreenAllowed);
        q.append('}');
        return q.toString();
    }

    public ContainerDragSpec(int i, int i2, DragRange dragRange, boolean z) {
        super(i, i2);
        this.primaryContainerDragRange = dragRange;
        this.isDraggingToFullscreenAllowed = z;
    }
}
