/*
 * LockState and LockUiState each hold only a LockStatus. The sealed interface limits status to
 * IdleStatus and AuthenticatingStatus, so a when over it needs no else branch.
 */
package unnamed

/** Where the lock screen's authentication stands. */
sealed interface LockStatus

/** No prompt is showing: the unlock button can start one. */
data object IdleStatus : LockStatus

/** A prompt is showing. */
data object AuthenticatingStatus : LockStatus

data class LockState(val status: LockStatus)

data class LockUiState(val status: LockStatus)

/** What the lock screen acts on once. */
sealed interface LockEvent {
    /** The user authenticated: the lock screen finishes. */
    data object Unlocked : LockEvent
}
