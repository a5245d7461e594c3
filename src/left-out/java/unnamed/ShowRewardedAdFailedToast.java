/*
 * Stateless PremiumEvent singleton whose equals accepts any instance of the class and whose
 * hashCode is a fixed constant, so separately created instances still compare and hash as equal.
 * unavailableToastMessage wraps the premium__unavailable_toast string resource.
 */
package unnamed;

import com.elsavik.peepreader.line.R;

public final class ShowRewardedAdFailedToast implements PremiumEvent {

    public static final ShowRewardedAdFailedToast INSTANCE = new ShowRewardedAdFailedToast();

    public static final ResourceText unavailableToastMessage = new ResourceText(R.string.premium__unavailable_toast);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ShowRewardedAdFailedToast) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return 104760622;
    }

    @Override
    public final String toString() {
        return "ShowRewardedAdFailedToast";
    }

}
