/*
 * Runnable that starts one batch of queued RecyclerView item animations for a ListItemAnimator. In
 * mode 0 the batch holds PendingMove entries, and each view is animated back to zero translation.
 * In any other mode it holds view holders that fade to full alpha. Each holder is recorded in the
 * animator's running set before its animation starts. Afterwards the batch is emptied and removed
 * from the matching pending-group list.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ItemAnimationTask implements Runnable {
    public final byte mode;
    public final ListItemAnimator animator;
    public final ArrayList pendingItems;

    public ItemAnimationTask(ListItemAnimator animator, ArrayList pendingItems, byte mode) {
        this.mode = mode;
        this.animator = animator;
        this.pendingItems = pendingItems;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0 -> {
                ArrayList arrayList = this.pendingItems;
                for (Object o : arrayList) {
                    PendingMove moveInfo = (PendingMove) o;
                    RecyclerView.ViewHolder holder = moveInfo.holder;
                    int fromLeft = moveInfo.fromX;
                    int fromTop = moveInfo.fromY;
                    int toLeft = moveInfo.toX;
                    int toTop = moveInfo.toY;
                    int deltaX = toLeft - fromLeft;
                    int deltaY = toTop - fromTop;
                    View clearedView = holder.itemView;

                    // View.animate() returns the same ViewPropertyAnimator for a view, so the
                    // translation targets set here carry into the animation started below. Only
                    // moving axes are set, so a move from (10, 20) to (10, 50) gives deltaX 0 and
                    // deltaY 30 and animates only translationY.
                    if (deltaX != 0) {
                        clearedView.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        clearedView.animate().translationY(0.0f);
                    }
                    ListItemAnimator itemAnimator = (ListItemAnimator) animator;
                    ViewPropertyAnimator moveAnimation = clearedView.animate();
                    itemAnimator.runningMoves.add(holder);

                    // The listener gets both deltas and the animator, so it can act on the holder
                    // when the move ends.
                    moveAnimation.setDuration(itemAnimator.moveDurationMs).setListener(new MoveAnimationListener(itemAnimator, holder, deltaX, clearedView, deltaY, moveAnimation)).start();
                }
                // The batch is emptied after every move has started, then removed from
                // pendingMoveGroups.
                arrayList.clear();
                ((ListItemAnimator) animator).pendingMoveGroups.remove(arrayList);
                return;
            }
            default -> {
                ArrayList arrayList2 = this.pendingItems;

                // Each add fades the item to alpha 1 over addDurationMs; AddAnimationListener gets
                // the same holder and animator.
                for (Object o : arrayList2) {
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) o;
                    ListItemAnimator itemAnimator = (ListItemAnimator) animator;
                    View clearedView = holder.itemView;

                    ViewPropertyAnimator addAnimation = clearedView.animate();
                    itemAnimator.runningAdds.add(holder);

                    addAnimation.alpha(1.0f).setDuration(itemAnimator.addDurationMs).setListener(new AddAnimationListener(itemAnimator, holder, clearedView, addAnimation)).start();
                }
                arrayList2.clear();
                ((ListItemAnimator) animator).pendingAddGroups.remove(arrayList2);
                return;
            }
        }
    }
}
