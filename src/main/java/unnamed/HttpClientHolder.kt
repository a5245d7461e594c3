/*
 * authState asks the androidx BiometricManager whether weak biometrics or the device credential
 * can be used, and maps the answer to ActiveAuthState or InactiveAuthState.
 */
package unnamed

import androidx.biometric.BiometricManager

/** Tells whether the device can authenticate the user, for the app lock. */
class HttpClientHolder(val config: HttpConfig) {

    /** The platform's own prompt texts for each authenticator. */
    val prompts: android.hardware.biometrics.BiometricManager
        get() = config.context.getSystemService(android.hardware.biometrics.BiometricManager::class.java)!!

    fun authState(): AuthState {
        val authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK or
            BiometricManager.Authenticators.DEVICE_CREDENTIAL
        val result = BiometricManager.from(config.context).canAuthenticate(authenticators)
        // Any other status, such as nothing enrolled or no hardware, gives InactiveAuthState.
        return if (result == BiometricManager.BIOMETRIC_SUCCESS) ActiveAuthState else InactiveAuthState
    }
}
