/*
 * Event value holding a FeaturedFeature and the TipType it came from, with equality, hashing and
 * text all built from both fields.
 */
package unnamed;

public final class MoveToPremium implements PremiumEvent {
    public final TipType from;
    public final FeaturedFeature featuredFeature;

    public MoveToPremium(FeaturedFeature featuredFeature, TipType from) {
        this.from = from;
        this.featuredFeature = featuredFeature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MoveToPremium) {
                MoveToPremium moveToPremium = (MoveToPremium) other;
                // Both fields are compared with ==, by reference, not with equals.
                if (this.from == moveToPremium.from && this.featuredFeature == moveToPremium.featuredFeature) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as the feature hash plus 31 times the source hash; a null field throws
        // NullPointerException here.
        return this.featuredFeature.hashCode() + (this.from.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MoveToPremium(from=" + this.from + ", featuredFeature=" + this.featuredFeature + ")";
    }
}
