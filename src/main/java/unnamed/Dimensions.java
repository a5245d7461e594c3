package unnamed;

import androidx.core.util.Preconditions;

/**
 * Immutable value object that holds the width and height of an image or video.
 */
public final class Dimensions {

    /**
     * Constant that represents unspecified dimensions, i.e. -1x-1.
     */
    public static final Dimensions UNSPECIFIED = new Dimensions(-1, -1);

    /**
     * Width of the image/video in pixels, or -1 when unspecified.
     */
    public final int width;

    /**
     * Height of the image/video in pixels, or -1 when unspecified.
     */
    public final int height;

    static {
        // A 0x0 instance is built and discarded.
        new Dimensions(0, 0);
    }

    /**
     * Creates dimensions.
     * You can pass -1 as any coordinate to represent unspecified coordinate (i.e. -1x720).
     *
     * @param width  width of the image/video, or -1 when it is not available
     * @param height height of the image/video, or -1 when it is not available
     */
    public Dimensions(final int width, final int height) {
        // Each side must be -1 or at least 0. For example, -2 fails here.
        Preconditions.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;

        if (obj instanceof Dimensions) {
            final Dimensions that = (Dimensions) obj;
            return this.width == that.width && this.height == that.height;
        }

        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Width is rotated by 16 bits, then XORed with height. For 1280x720 that is 83886080 ^ 720
        // = 83886800.
        return (width << 16 | width >>> 16) ^ height;
    }

    /**
     * Returns string representation of dimensions in format "{width}x{height}".
     *
     * @return string representation of dimensions
     */
    @Override
    public String toString() {
        return width + "x" + height;
    }
}
