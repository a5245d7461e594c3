package unnamed;

import com.revenuecat.purchases.models.Period;

public final class SubscriptionFlowProvider implements OfferSource {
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
                WhenBranches.noMatch();
                return null;
        }
    }

    /**
     * Customer info passes through two mappings and is deduplicated, so the transform runs only on
     * distinct values.
     */
    public final OfferFlow observeOffers() {
        MutableStateFlow customerInfoState = this.source.customerInfoState;
        FlowTransform stateFlow = new FlowTransform(customerInfoState, (byte) 18);
        MappedFlow slot = new MappedFlow(stateFlow, (byte) 8);
        FlowCollector2 distinct = FlowOps.deduplicate(new MappedFlow(slot, (byte) 9));
        TrialEligibilityCoroutine source = new TrialEligibilityCoroutine(this, null, (byte) 2);
        int defaultConcurrency = FlowCombinators.defaultConcurrency;
        return FlowCombinators.transform(distinct, new FlowMapper(source, null, (byte) 0));
    }
}
