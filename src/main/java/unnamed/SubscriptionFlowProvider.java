package unnamed;

import com.revenuecat.purchases.models.Period;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SubscriptionFlowProvider {
    public final PurchaseManager source;

    public SubscriptionFlowProvider(PurchaseManager purchaseManager) {
        purchaseManager.getClass();
        this.source = purchaseManager;
    }

    /**
     * Lengths are approximate: a month counts as 30 days and a year as 365, so P3M gives 90 and
     * P1Y gives 365. UNKNOWN returns null.
     */
    public static Integer periodToDays(Period period) {
        switch (period.getUnit()) {
            case DAY:
                return period.getValue();
            case WEEK:
                return period.getValue() * 7;
            case MONTH:
                return period.getValue() * 30;
            case YEAR:
                return period.getValue() * 365;
            case UNKNOWN:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Customer info passes through two mappings and is deduplicated, so the transform runs only on
     * distinct values: whether anything was ever bought, then the free trial's length in days
     * (null once something was bought).
     */
    public final Flow<Integer> observeOffers() {
        Flow<Boolean> purchased = FlowKt.distinctUntilChanged(FlowKt.mapNotNull(this.source.getCustomerInfoState(),
            (state, continuation) -> state instanceof CustomerInfoState.Loaded
                ? !((CustomerInfoState.Loaded) state).getCustomerInfo().getAllPurchasedProductIds().isEmpty()
                : null));
        return FlowKt.mapLatest(purchased, (flag, continuation) -> TrialEligibilityKt.freeTrialDays(this, flag, continuation));
    }
}
