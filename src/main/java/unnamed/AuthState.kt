/*
 * Models whether the device can authenticate as two singleton states.
 */
package unnamed

/** Whether the device can authenticate the user (biometrics or device credential). */
sealed interface AuthState

data object ActiveAuthState : AuthState

data object InactiveAuthState : AuthState
