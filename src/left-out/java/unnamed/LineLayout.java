/*
 * Holds one line of h36 placeables and works out where each one goes. The constructor takes the
 * largest placeable extent as maxCrossAxisSize and allocates two position slots per placeable.
 * place then fills those slots. offsetPositions later shifts the placed line along the main axis
 * without recomputing it.
 */
package unnamed;

import java.util.List;

/**
 * Helper class holding information about a line containing placeables and storing their positions.
 */
public final class LineLayout {
    public final int mainAxisSize;
    public final int maxCrossAxisSize;
    public final boolean isReversed;
    public final List placeables;
    public final long constraints;
    public final uc0 verticalAlignment;
    public final h94 layoutDirection;

    public int mainAxisPosition;
    public int crossAxisPosition;
    /**
     * Two ints per placeable: for placeable i, indices 2i and 2i+1 hold its main and cross
     * coordinates when not reversed, and the order is swapped when reversed.
     */
    public final int[] positions;
    public final Object key;

    public LineLayout(
            int mainAxisSize,
            int maxCrossAxisSize,
            List placeables,
            long constraints,
            Object key,
            uc0 verticalAlignment,
            h94 layoutDirection
    ) {
        this.mainAxisSize = mainAxisSize;
        this.placeables = placeables;
        this.constraints = constraints;
        this.key = key;
        this.verticalAlignment = verticalAlignment;
        this.layoutDirection = layoutDirection;
        isReversed = false;

        int maxOffset = 0;
        int i = 0;
        for (int count = placeables.size(); i < count; i++) {
            h36 placeable = (h36) placeables.get(i);
            // The cross size is the largest b (a when reversed); an empty list leaves it 0.
            maxOffset = Math.max(maxOffset, !isReversed ? placeable.b : placeable.a);
        }
        this.maxCrossAxisSize = maxOffset;
        this.positions = new int[this.placeables.size() * 2];
        // Stays Integer.MIN_VALUE until place sets it.
        this.crossAxisPosition = Integer.MIN_VALUE;
    }

    /**
     * Moves the whole line by delta along the main axis, updating mainAxisPosition and every
     * main-axis entry but no cross coordinate; for example, {5,0,15,3} with delta 2 becomes
     * {7,0,17,3}.
     */
    public final void offsetPositions(int delta) {
        this.mainAxisPosition = delta + this.mainAxisPosition;
        int[] positions = this.positions;
        // main-axis entries sit at even indices, or at odd ones when reversed
        for (int index = 0, length = positions.length; index < length; index++) {
            if (isReversed && index % 2 == 1 || !isReversed && index % 2 == 0) {
                positions[index] = positions[index] + delta;
            }
        }
    }

    /**
     * Writes every placeable's coordinates, starting at startPosition and advancing by each width
     * (height when reversed); widths 10 and 20 starting at 5 give main positions 5 and 15, and
     * mainAxisPosition keeps the start, 5.
     */
    public final void place(int startPosition, int startCrossAxisPosition, int canvasCrossAxisSize) {
        int crossAxisPosition;
        this.mainAxisPosition = startPosition;
        if (isReversed) {
            crossAxisPosition = canvasCrossAxisSize;
        } else {
            crossAxisPosition = startCrossAxisPosition;
        }
        this.crossAxisPosition = crossAxisPosition;
        int i = 0;
        for (int count = placeables.size(); i < count; i++) {
            h36 placeable = (h36) placeables.get(i);
            int width = placeable.a;
            int height = placeable.b;
            int mainAxisStep;
            if (isReversed) {
                int index = i * 2;
                // Reversed lines center each item across startCrossAxisPosition: width 10 in 30
                // gives offset 10.
                float centerOffset = (startCrossAxisPosition - width) / 2.0f;
                h94 layoutDirection = this.layoutDirection;
                h94 leftToRight = h94.Ltr;
                float bias = 0.0f;
                if (layoutDirection != leftToRight) {
                    bias = (-1) * 0.0f;
                }
                positions[index] = Math.round((1.0f + bias) * centerOffset);
                index++;
                positions[index] = startPosition;
                mainAxisStep = height;
            } else {
                int index = i * 2;
                positions[index] = startPosition;
                index++;

                uc0 verticalAlignment = this.verticalAlignment;
                // A null verticalAlignment is caught only here, when a non-reversed line is
                // placed, and the exception built by he1.s is thrown.
                if (verticalAlignment == null) {
                    throw he1.s("null verticalAlignment");
                }

                // The cross coordinate comes from the alignment, given the item's height and
                // canvasCrossAxisSize.
                positions[index] = verticalAlignment.a(height, canvasCrossAxisSize);
                mainAxisStep = width;
            }
            startPosition += mainAxisStep;
        }
    }
}
