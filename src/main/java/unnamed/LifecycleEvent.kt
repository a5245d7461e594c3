/*
 * Each event carries its Activity. LockScreen sends OnStartEvent when the unlock button is
 * pressed.
 */
package unnamed

import android.app.Activity

/** A lifecycle event of the lock screen, with its activity, handed to BiometricUnlockController. */
interface LifecycleEvent

data class OnStartEvent(val activity: Activity) : LifecycleEvent

data class OnPauseEvent(val activity: Activity) : LifecycleEvent
