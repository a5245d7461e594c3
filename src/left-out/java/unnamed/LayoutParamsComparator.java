/*
 * Orders pager child views: views that are not decor come before decor views, and views in the
 * same group sort by ascending position. Every view must carry PagerLayoutParams, or the cast
 * throws.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public final class LayoutParamsComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        View lhsView = (View) lhs;
        View rhsView = (View) rhs;
        PagerLayoutParams llp = (PagerLayoutParams) lhsView.getLayoutParams();
        PagerLayoutParams rlp = (PagerLayoutParams) rhsView.getLayoutParams();
        if (llp.isDecor != rlp.isDecor) {
            return llp.isDecor ? 1 : -1;
        }
        // For example, positions 2 and 5 give -3, so position 2 sorts first.
        return llp.position - rlp.position;
    }
}
