/*
 * Pairs a CachedImage with an extras map that is passed through MapUtils.toMap, with equality and
 * hashing over both fields.
 */
package unnamed;

import java.util.Map;

public final class ImageValue {
    public final CachedImage image;
    public final Map extras;

    public ImageValue(CachedImage image, Map map) {
        this.image = image;
        this.extras = MapUtils.toMap(map);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageValue) {
            ImageValue imageValue = (ImageValue) obj;
            return StringUtils.areEqual(this.image, imageValue.image) && StringUtils.areEqual(this.extras, imageValue.extras);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is 31 times the image hash plus the extras hash, built from the same two fields
        // that equals compares.
        return this.extras.hashCode() + (this.image.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Value(image=" + this.image + ", extras=" + this.extras + ")";
    }
}
