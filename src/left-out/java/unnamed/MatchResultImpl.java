/*
 * Wraps a java.util.regex Matcher and the text it searched. The group list is built on first
 * request and then cached. The range comes from the matcher's current start and end. next searches
 * the same pattern again from where this match ended and returns null once the input is used up.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class MatchResultImpl {
    public final Matcher matcher;
    public final CharSequence input;
    public final MatchGroupSet groupsMatcher;
    public GroupValueList groups;

    public MatchResultImpl(Matcher matcher, CharSequence input) {
        // getClass throws NullPointerException for a null input.
        input.getClass();
        this.matcher = matcher;
        this.input = input;
        this.groupsMatcher = new MatchGroupSet(this, (byte) 0);
    }

    public final List getGroups() {
        GroupValueList values = this.groups;
        if (values == null) {
            values = new GroupValueList(this);
            this.groups = values;
        }
        return values;
    }

    public final IndexRange getRange() {
        Matcher current = this.matcher;
        // Matcher.end is exclusive, so a two-character match starting at 2 gives start 2 and end
        // 4.
        return ConstraintUtils.rangeUntil(current.start(), current.end());
    }

    public final MatchResultImpl next() {
        Matcher current = this.matcher;
        // an empty match advances by one so the search cannot stall
        int end = current.end() + (current.end() == current.start() ? 1 : 0);
        // With input of length 4, an empty match at 4 gives end 5, and null is returned without
        // searching.
        if (end > this.input.length()) {
            return null;
        }
        // A new matcher is used because this result keeps reading start and end from its own
        // matcher, and another find on that matcher would move them.
        Matcher nextMatcher = current.pattern().matcher(this.input);
        nextMatcher.getClass();
        return MatcherUtils.findNext(nextMatcher, end, this.input);
    }
}
