/*
 * Places up to three measured children inside a Compose placement block. The first goes at x 0 and
 * its given y, and the middle and last go at their stored coordinates when present. It returns
 * Unit so it can serve as the placement lambda.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddedLayoutFunction implements Function1 {

    public final Placeable first;
    public final int firstY;
    public final Placeable middle;
    public final int middleX;
    public final int middleY;
    public final Placeable last;
    public final int lastX;
    public final int lastY;

    public PaddedLayoutFunction(Placeable first, int firstY, Placeable middle, int middleX, int middleY, Placeable last, int lastX, int lastY) {
        this.first = first;
        this.firstY = firstY;
        this.middle = middle;
        this.middleX = middleX;
        this.middleY = middleY;
        this.last = last;
        this.lastX = lastX;
        this.lastY = lastY;
    }

    @Override
    public Object invoke(Object object) {
        PlacementScope scope = (PlacementScope) object;
        // first is placed without a check, so it must be non-null; all three children use z-index
        // 0.
        scope.place(first, 0, firstY, 0f);
        // A null middle or last is skipped, and the other children keep their positions because
        // every coordinate was computed beforehand.
        if (middle != null) {
            scope.place(middle, middleX, middleY, 0f);
        }

        if (last != null) {
            scope.place(last, lastX, lastY, 0f);
        }
        return Unit.INSTANCE;
    }
}
