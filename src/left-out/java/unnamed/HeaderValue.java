/*
 * Holds a header value with its parameter list. The constructor rejects null arguments, finds the
 * first parameter whose a equals "q", and passes that parameter's non-null b to tw7.v without
 * keeping the result. Equality, hash and text form use only value and params.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class HeaderValue {
    public final String value;
    public final List params;

    public HeaderValue(String value, List params) {
        // getClass throws NullPointerException for a null value or a null params, before any field
        // is assigned.
        value.getClass();
        params.getClass();
        this.value = value;
        this.params = params;
        Iterator iterator = ((Iterable) params).iterator();
        Object element = null;
        // Linear scan that stops at the first match, so a later duplicate "q" parameter is never
        // examined.
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (Comparisons.m(((of3) next).a, "q")) {
                element = next;
                break;
            }
        }
        of3 qParam = (of3) element;
        if (qParam != null) {
            String qValue = qParam.b;
            // The call is skipped when there is no "q" parameter or when its b is null.
            if (qValue != null) {
                tw7.v(qValue);
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HeaderValue)) {
            return false;
        } else {
            HeaderValue that = (HeaderValue) other;
            if (!Comparisons.m(this.value, that.value)) {
                return false;
            } else {
                return Comparisons.m(this.params, that.params);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.value.hashCode();
        // Combines the two hashes with the usual 31 multiplier, over the same two fields that
        // equals compares.
        result = result * 31 + this.params.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return fg8.m(new StringBuilder("HeaderValue(value=").append(this.value).append(", params="), this.params, ')');
    }
}
