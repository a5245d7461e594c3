/*
 * Value holder for a title, a benefit list and a premium flag, with field-wise equality, hashing
 * and a bracketed text form.
 */
package unnamed;

import java.util.List;

public final class PromotionCopy {
    public final String title;
    public final List benefitList;
    public final boolean premiumOnly;

    public PromotionCopy(String title, List benefitList, boolean premiumOnly) {
        // A null title makes throw null raise a NullPointerException; benefitList is stored
        // without a check.
        if (title == null) {
            throw null;
        } else {
            this.title = title;
            this.benefitList = benefitList;
            this.premiumOnly = premiumOnly;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof PromotionCopy other) {
                // All three fields must match, with the titles compared through StringUtils.m and
                // the lists through List.equals.
                if (StringUtils.m(this.title, other.title) && this.benefitList.equals(other.benefitList) && this.premiumOnly == other.premiumOnly)
                    return true;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // MessageBuilder.h combines the title hash times 31 with the list, and the premium flag's
        // hash is added to that result.
        return Boolean.hashCode(this.premiumOnly) + MessageBuilder.h(this.title.hashCode() * 31, 31, this.benefitList);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PromotionCopy(title=").append(this.title).append(", benefitList=").append(this.benefitList).append(", premiumOnly=");
        return HashUtils.n(builder, premiumOnly, ")");
    }
}
