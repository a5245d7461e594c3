/*
 * Value type for one tile, holding its region, integer bounds, and visible and base flags.
 */
package unnamed;

public final class ViewportTile {
    public final TileRegion region;
    public final yy3 bounds;
    public final boolean isVisible;
    public final boolean isBase;

    public ViewportTile(TileRegion region, qo6 bounds, boolean isVisible, boolean isBase) {
        // The bounds are cast to int, which truncates toward zero; e.g. 10.9 becomes 10, so bounds
        // differing only in fractions compare equal.
        yy3 intBounds = new yy3((int) bounds.a, (int) bounds.b, (int) bounds.c, (int) bounds.d);
        this.region = region;
        this.bounds = intBounds;
        this.isVisible = isVisible;
        this.isBase = isBase;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewportTile)) {
            return false;
        }
        ViewportTile viewportTile = (ViewportTile) obj;
        if (!this.region.equals(viewportTile.region) || !this.bounds.equals(viewportTile.bounds) || this.isVisible != viewportTile.isVisible || this.isBase != viewportTile.isBase) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Region, bounds and isVisible are folded with multiplier 31, isVisible through
        // HashUtils.mixBoolean, and isBase's hash is added last.
        int hashCode = (this.bounds.hashCode() + (this.region.hashCode() * 31)) * 31;
        int c = HashUtils.mixBoolean(hashCode, 31, this.isVisible);
        return Boolean.hashCode(this.isBase) + c;
    }

    public final String toString() {
        return "ViewportTile(region=" + this.region + ", bounds=" + this.bounds + ", isVisible=" + this.isVisible + ", isBase=" + this.isBase + ")";
    }
}
