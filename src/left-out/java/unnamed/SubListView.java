/*
 * Window onto a range of a SourceList that stores the source, a start offset and a length rather
 * than copying elements.
 */
package unnamed;

import java.util.List;

public final class SubListView extends ListBase implements RandomAccessList {

    public final SourceList source;
    public final int offset;
    public final int size;

    public SubListView(SourceList source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        RangeChecks.checkRangeIndexes(fromIndex, toIndex, source.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        RangeChecks.checkElementIndex(index, this.size);
        // Indices shift by the offset, so in a view from 2 to 5, index 1 maps to source index 3.
        return this.source.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        RangeChecks.checkRangeIndexes(fromIndex, toIndex, this.size);
        // Nested views point at the source directly, so subList(1, 3) of that view spans source
        // indices 3 and 4.
        return new SubListView(this.source, this.offset + fromIndex, this.offset + toIndex);
    }
}
