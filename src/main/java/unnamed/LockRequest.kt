/*
 * Any kind other than 0 sends the task back, not only 1. Passing true moves the task even when
 * LockActivity is not its root activity.
 */
package unnamed

import com.elsavik.peepreader.line.ui.lock.LockActivity

/** The lock screen's callbacks: kind 0 on unlock finishes it; kind 1 on cancel sends the still locked app to the back. */
class LockRequest(val activity: LockActivity, val kind: Byte) : () -> Unit {
    override fun invoke() {
        if (kind.toInt() == 0) activity.finish() else activity.moveTaskToBack(true)
    }
}
