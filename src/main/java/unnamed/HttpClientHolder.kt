package unnamed

import androidx.biometric.BiometricManager

/** Tells whether the device can authenticate the user, for the app lock. */
class HttpClientHolder(val config: HttpConfig) {

    fun authState(): AuthState {
        val authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK or
            BiometricManager.Authenticators.DEVICE_CREDENTIAL
        val result = BiometricManager.from(config.context).canAuthenticate(authenticators)
        return if (result == BiometricManager.BIOMETRIC_SUCCESS) ActiveAuthState else InactiveAuthState
    }
}
