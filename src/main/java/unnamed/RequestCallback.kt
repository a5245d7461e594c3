package unnamed

import android.content.DialogInterface
import android.hardware.biometrics.BiometricPrompt
import kotlinx.coroutines.flow.update

/**
 * The result of one prompt of [controller]: only the most recent request changes the state, so a
 * late answer of an older prompt is ignored.
 */
class RequestCallback(val controller: BiometricUnlockController, val requestId: Long) :
    BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        if (!controller.isCurrentRequest(requestId)) return
        controller.state.update { LockState(IdleStatus) }
        controller.events.trySend(LockEvent.Unlocked)
    }

    /** Cancel and the other errors end the prompt and leave the app locked. */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (controller.isCurrentRequest(requestId)) controller.state.update { LockState(IdleStatus) }
    }
}

/** The cancel tap of prompt [requestId]: ends that prompt, the app stays locked. */
class RequestAction(val controller: BiometricUnlockController, val requestId: Long, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (controller.isCurrentRequest(requestId)) controller.state.update { LockState(IdleStatus) }
    }
}

/** The prompt's negative button, running [action]. */
class NegativeCallback(val action: () -> Unit, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = action()
}
