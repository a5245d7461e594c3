package unnamed;

import com.elsavik.peepreader.line.R;

/**
 * Stateless singleton premium event paired with a toast built from a fixed string resource; every
 * instance is equal to every other and hashes to one constant.
 */
public final class ShowRewardGrantFailedToast implements PremiumEvent {
    public static final ShowRewardGrantFailedToast INSTANCE = new ShowRewardGrantFailedToast();
    public static final ToastMessage FAILED_TOAST = new ToastMessage(R.string.premium__reward_grant_failed_toast);

    @Override
    public String toString() {
        return "ShowRewardGrantFailedToast";
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowRewardGrantFailedToast)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A fixed constant matches equals, which treats all instances as equal.
        return 1038813768;
    }
}
