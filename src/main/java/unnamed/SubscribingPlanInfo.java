/*
 * Value that pairs a premium plan id with a subscription period type, compared and hashed on both
 * fields.
 */
package unnamed;

import com.revenuecat.purchases.PeriodType;

public final class SubscribingPlanInfo {
    public final PremiumPlanId premiumPlanId;
    public final PeriodType periodType;

    public SubscribingPlanInfo(PremiumPlanId premiumPlanId, PeriodType periodType) {
        // Fails fast with NullPointerException on a null period type; premiumPlanId is stored
        // without a check.
        periodType.getClass();
        this.premiumPlanId = premiumPlanId;
        this.periodType = periodType;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscribingPlanInfo)) {
            return false;
        }
        SubscribingPlanInfo subscribingPlanInfo = (SubscribingPlanInfo) obj;
        // The plan ids are compared with equals, the period types with ==.
        if (this.premiumPlanId.equals(subscribingPlanInfo.premiumPlanId) && this.periodType == subscribingPlanInfo.periodType) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is 31 times the hash of premiumPlanId.value plus the periodType hash.
        return this.periodType.hashCode() + (this.premiumPlanId.value.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SubscribingPlanInfo(premiumPlanId=" + this.premiumPlanId + ", periodType=" + this.periodType + ")";
    }
}
