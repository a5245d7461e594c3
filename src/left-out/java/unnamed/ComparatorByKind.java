/*
 * One Comparator whose ordering is picked by the sortKey byte fixed at construction. Each compare
 * call switches on that key and casts both arguments to the type the case expects, so an argument
 * of another type throws ClassCastException. Cases 0 to 6 compare right against left, which gives
 * descending order. The list cases 11 to 17 compare lists by their first or largest element. Cases
 * 12 and 15 build new instances with keys 18 to 21 to rank the elements inside each list, and keys
 * without a case go to Comparators.FALLBACK.
 */
package unnamed;

import androidx.work.impl.Schedulers;
import androidx.work.impl.model.WorkSpec;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ComparatorByKind implements Comparator {
    public final byte sortKey;

    public ComparatorByKind(byte sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public int compare(Object left, Object right) {
        byte kind = this.sortKey;
        // Only cases 20 and 21 use chain; every other case returns without touching it.
        ComparisonChain chain = ComparisonChain.START;
        switch(kind) {
            case 0: {
                BooleanItem item = (BooleanItem)left;
                // Passes right's flag as 1 or 0 first and left's second, the reverse of the
                // argument order.
                return StringUtils.compare(((BooleanItem)right).flag ? 1 : 0, item.flag ? 1 : 0);
            }
            case 1: {
                ConfigFlags flags = (ConfigFlags)left;
                // Descending by order: right minus left, so left order 5 against right order 2
                // gives 2 - 5 = -3 and the 5 sorts first.
                return ((ConfigFlags)right).order - flags.order;
            }
            case 2: {
                Format format = (Format)left;
                return ((Format)right).order - format.order;
            }
            case 3: {
                SortedItem item = (SortedItem)left;
                // Integer.compare with the arguments swapped gives descending index; case 4 does
                // the same for SortedEntry.
                return Integer.compare(((SortedItem)right).index, item.index);
            }
            case 4: {
                SortedEntry entry = (SortedEntry)left;
                return Integer.compare(((SortedEntry)right).index, entry.index);
            }
            case 5: {
                File file = (File)left;
                // Newest file first, because right's lastModified is compared against left's.
                return Long.compare(((File)right).lastModified(), file.lastModified());
            }
            case 6: {
                File file = (File)left;
                // Names in reverse lexicographic order.
                return ((File)right).getName().compareTo(file.getName());
            }
            case 7: {
                File file = (File)left;
                File otherFile = (File)right;
                String name = file.getName();
                byte prefixLength = FileNames.PREFIX_LENGTH;
                // Ascending by the first FileNames.PREFIX_LENGTH characters of each name; a name
                // shorter than that makes substring throw StringIndexOutOfBoundsException.
                return name.substring(0, prefixLength).compareTo(otherFile.getName().substring(0, prefixLength));
            }
            case 8: {
                Integer first = (Integer)left;
                Integer second = (Integer)right;
                // -1 sorts before every other value
                int result = -1;
                if (first == -1) {
                    if (second == -1) {
                        result = 0;
                    }
                } else if (second == -1) {
                    result = 1;
                } else {
                    // Plain subtraction when neither value is -1, so 3 against 7 gives -4 and 7
                    // against 3 gives 4.
                    result = first - second;
                }
                return result;
            }
            case 9: {
                Integer first = (Integer)left;
                Integer second = (Integer)right;
                // Same ordering as case 8: -1 first, then ascending by subtraction.
                int result = -1;
                if (first == -1) {
                    if (second == -1) {
                        result = 0;
                    }
                } else if (second == -1) {
                    result = 1;
                } else {
                    result = first - second;
                }
                return result;
            }
            case 10: {
                Integer first = (Integer)left;
                Integer second = (Integer)right;
                // Every pair counts as equal, so a stable sort such as List.sort keeps the input
                // order.
                return 0;
            }
            case 11: {
                List firstList = (List)left;
                List secondList = (List)right;
                // Lists are ordered by the position of their first Segment, ascending; an empty
                // list makes get(0) throw.
                Segment firstSegment = (Segment)firstList.get(0);
                Segment secondSegment = (Segment)secondList.get(0);
                return Integer.compare(firstSegment.position, secondSegment.position);
            }
            case 12: {
                List firstList = (List)left;
                List secondList = (List)right;
                // Compares the largest Group of each list as ranked by key 18; Collections.max
                // throws NoSuchElementException on an empty list.
                int maxComparison = Group.compareTo((Group)Collections.max(firstList, new ComparatorByKind((byte)18)), (Group)Collections.max(secondList, new ComparatorByKind((byte)18)));
                Group firstMax = (Group)Collections.max(firstList, new ComparatorByKind((byte)20));
                Group secondMax = (Group)Collections.max(secondList, new ComparatorByKind((byte)20));
                Comparator boundsComparator = new ComparatorByKind((byte)20);
                // Passes the key-18 result, both list sizes and the two key-20 maxima with a
                // key-20 comparator to GroupComparisons, and returns its result.
                return GroupComparisons.of(maxComparison).byCount(firstList.size(), secondList.size()).compare(firstMax, secondMax, boundsComparator).result();
            }
            case 13: {
                List firstList = (List)left;
                List secondList = (List)right;
                // Collections.max with no comparator uses natural ordering, so every element must
                // be a Comparable Layout.
                Layout firstMax = (Layout)Collections.max(firstList);
                Layout secondMax = (Layout)Collections.max(secondList);
                return firstMax.compareTo(secondMax);
            }
            case 14: {
                List firstList = (List)left;
                List secondList = (List)right;
                Layout2 firstMax = (Layout2)Collections.max(firstList);
                Layout2 secondMax = (Layout2)Collections.max(secondList);
                return firstMax.compareTo(secondMax);
            }
            case 15: {
                List firstList = (List)left;
                List secondList = (List)right;
                // Same scheme as case 12 for Group2, with keys 19 and 21 in place of 18 and 20.
                int maxComparison = Group2.compareTo((Group2)Collections.max(firstList, new ComparatorByKind((byte)19)), (Group2)Collections.max(secondList, new ComparatorByKind((byte)19)));
                Group2 firstMax = (Group2)Collections.max(firstList, new ComparatorByKind((byte)21));
                Group2 secondMax = (Group2)Collections.max(secondList, new ComparatorByKind((byte)21));
                Comparator boundsComparator = new ComparatorByKind((byte)21);
                return GroupComparisons.of(maxComparison).byCount(firstList.size(), secondList.size()).compare(firstMax, secondMax, boundsComparator).result();
            }
            case 16: {
                List firstList = (List)left;
                List secondList = (List)right;
                // Lists are ordered by the compareTo of their first Column; case 17 does the same
                // with Row, and both need non-empty lists.
                Column firstColumn = (Column)firstList.get(0);
                Column secondColumn = (Column)secondList.get(0);
                return firstColumn.compareTo(secondColumn);
            }
            case 17: {
                List firstList = (List)left;
                List secondList = (List)right;
                Row firstRow = (Row)firstList.get(0);
                Row secondRow = (Row)secondList.get(0);
                return firstRow.compareTo(secondRow);
            }
            case 18:
                // Cases 12 and 15 use keys 18 and 19 to pick the largest element of each list.
                return Group.compareTo((Group)left, (Group)right);
            case 19:
                return Group2.compareTo((Group2)left, (Group2)right);
            case 20: {
                Group first = (Group)left;
                Group second = (Group)right;
                boolean valid = first.valid;
                int start = first.start;
                Flags order;
                Flags base;
                // Only first's valid and hasLayout flags choose directions: when both hold, bounds
                // and the later start step use DEFAULT, otherwise its negation.
                if (valid && first.hasLayout) {
                    order = FlagUtils.DEFAULT;
                    base = order;
                } else {
                    base = FlagUtils.DEFAULT;
                    order = base.negate();
                }
                // The first start step uses base negated when first.layout.wrap is set, else
                // FlagUtils.ALT.
                return chain.compare(start, second.start, first.layout.wrap ? base.negate() : FlagUtils.ALT)
                        .compare(first.bounds, second.bounds, order)
                        .compare(start, second.start, order)
                        .result();
            }
            case 21: {
                Group2 first = (Group2)left;
                Group2 second = (Group2)right;
                boolean valid = first.valid;
                int bounds = first.bounds;
                Flags order;
                // As in case 20, first's valid and hasLayout pick DEFAULT or its negation, here
                // one direction for both steps.
                if (valid && first.hasLayout) {
                    order = FlagUtils2.DEFAULT;
                } else {
                    order = FlagUtils2.DEFAULT.negate();
                }

                // getClass on first.layout throws NullPointerException when it is null, before
                // anything is compared.
                first.layout.getClass();
                return chain.compare(first.start, second.start, order)
                        .compare(bounds, second.bounds, order)
                        .result();
            }
            case 22: {
                byte[] firstBytes = (byte[])left;
                byte[] secondBytes = (byte[])right;
                // Shorter arrays sort first; arrays of equal length compare byte by byte as signed
                // values, so {1, -1} against {1, 2} gives -1 - 2 = -3.
                if (firstBytes.length == secondBytes.length) {
                    for(int index = 0; index < firstBytes.length; ++index) {
                        int firstByte = firstBytes[index];
                        int secondByte = secondBytes[index];
                        if (firstByte != secondByte) {
                            return firstByte - secondByte;
                        }
                    }

                    return 0;
                } else {
                    return firstBytes.length - secondBytes.length;
                }
            }
            case 23: {
                Entry firstEntry = (Entry)left;
                Entry secondEntry = (Entry)right;
                return StringUtils.compare(firstEntry.index, secondEntry.index);
            }
            case 24: {
                Span firstSpan = (Span)left;
                Span secondSpan = (Span)right;
                // Ascending by length (end minus start): a span from 4 to 10 (length 6) against
                // one from 2 to 5 (length 3) gives 3.
                return firstSpan.end - firstSpan.start - (secondSpan.end - secondSpan.start);
            }
            case 25: {
                Node firstNode = (Node)left;
                Node secondNode = (Node)right;
                float firstWeight = firstNode.box.style.weight;
                float secondWeight = secondNode.box.style.weight;
                // Ascending by box.style.weight; order() is compared only when the weights are
                // equal.
                return firstWeight == secondWeight ? StringUtils.compare(firstNode.order(), secondNode.order()) : Float.compare(firstWeight, secondWeight);
            }
            case 26: {
                Item firstItem = (Item)left;
                Item secondItem = (Item)right;
                return StringUtils.compare(firstItem.rank, secondItem.rank);
            }
            case 27: {
                Version firstVersion = (Version)left;
                Version secondVersion = (Version)right;
                long firstTimestamp = firstVersion.timestamp;
                long secondTimestamp = secondVersion.timestamp;
                int result;
                // Timestamps decide, and equal ones fall back to Version's own compareTo.
                if (firstTimestamp - secondTimestamp == 0L) {
                    result = firstVersion.compareTo(secondVersion);
                } else if (firstTimestamp < secondTimestamp) {
                    result = -1;
                } else {
                    result = 1;
                }

                return result;
            }
            case 28: {
                WorkSpec firstSpec = (WorkSpec)left;
                WorkSpec secondSpec = (WorkSpec)right;
                // WorkSpec pairs are passed straight to Schedulers.b.
                return Schedulers.b(firstSpec, secondSpec);
            }
            default:
                // Any other key, negative ones included, uses Comparators.FALLBACK and narrows its
                // Number result to int.
                return ((Number)Comparators.FALLBACK.invoke(left, right)).intValue();
        }
    }
}
