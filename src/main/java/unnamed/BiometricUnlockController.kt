/*
 * A ViewModel that shows system authentication prompts in response to lifecycle events and tracks
 * the lock status. Each prompt increments requestCounter and sets the state to
 * AuthenticatingStatus. isCurrentRequest reports whether an id still matches the latest prompt.
 * The state is mapped to LockUiState on the click-info dispatcher and shared while it has
 * subscribers. Events pass through an unlimited channel exposed as a flow. Prompt texts come from
 * repository.prompts and fall back to string resources.
 */
package unnamed

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elsavik.peepreader.line.R

import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class BiometricUnlockController(
    clickInfo: ClickInfo,
    val repository: HttpClientHolder,
    val consentSource: ThemeManager,
    val analytics: UserRepository,
) : ViewModel() {
    val state = MutableStateFlow(LockState(IdleStatus))
    /**
     * UNLIMITED capacity means sending never suspends, and receiveAsFlow hands each event to only
     * one collector.
     */
    val events = Channel<LockEvent>(Channel.UNLIMITED)
    val uiState = state
        .map { LockUiState(it.status) }
        .flowOn(clickInfo.dispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), LockUiState(IdleStatus))
    val eventFlow = events.receiveAsFlow()

    /**
     * Holds the id of the latest prompt; it is incremented before each prompt is built.
     */
    val requestCounter = AtomicLong(0)

    fun isCurrentRequest(requestId: Long): Boolean {
        // For example, after two prompts the counter is 2, so request 1 gets false.
        return requestId == requestCounter.get()
    }

    /**
     * Pause and resume show the biometric prompt and start shows the device-credential prompt. Any
     * other event throws NoWhenBranchMatchedException.
     */
    fun handleEvent(event: LifecycleEvent) {
        when (event) {
            is OnPauseEvent -> {
                showPrompt(event.activity)
            }
            is OnResumeEvent -> {
                // Only resume logs the launch event; pause shows the same prompt without logging.
                StringFormat.logEvent("LOCK_SCREEN_LAUNCHED", Locale.ROOT, analytics)
                showPrompt(event.activity)
            }
            is OnStartEvent -> {
                val context = event.activity
                val requestId = requestCounter.incrementAndGet()
                state.update { LockState(AuthenticatingStatus) }

                // getStrings may return null, in which case both texts come from resources.
                val config = repository.prompts.getStrings(BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                val title = resolveString(config?.buttonLabel, context, R.string.app_lock__unlock_button)
                val subtitle = resolveString(config?.promptMessage, context, R.string.app_lock__please_unlock)

                val biometricCallback = RequestCallback(this, requestId)

                // Android rejects a negative button when DEVICE_CREDENTIAL is allowed, so none is
                // set here, unlike in showPrompt.
                val biometricPrompt = BiometricPrompt.Builder(context)
                    .setTitle(title)
                    .setDescription(subtitle)
                    .setConfirmationRequired(false)
                    .setAllowedAuthenticators(BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                    .build()

                biometricPrompt.authenticate(CancellationSignal(), context.mainExecutor, biometricCallback)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun showPrompt(context: Activity) {
        val requestId = requestCounter.incrementAndGet()
        state.update { LockState(AuthenticatingStatus) }

        val config = repository.prompts.getStrings(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        val title = resolveString(config?.buttonLabel, context, R.string.app_lock__unlock_button)
        val subtitle = resolveString(config?.promptMessage, context, R.string.app_lock__please_unlock)
        val cancelButton = context.getString(R.string.common__cancel)

        // The cancel button's action carries the same request id as the result callback.
        val cancelAction = RequestAction(this, requestId, 2)

        val biometricCallback = RequestCallback(this, requestId)

        // The negative-button callback and the authentication callback both run on the activity's
        // main executor.
        val executor = context.mainExecutor

        val biometricPrompt = BiometricPrompt.Builder(context)
            .setTitle(title)
            .setDescription(subtitle)
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .setNegativeButton(cancelButton, executor, NegativeCallback(cancelAction, 0))
            .build()

        biometricPrompt.authenticate(CancellationSignal(), executor, biometricCallback)
    }

    companion object {
        // Uses the given text unless it is null or blank, else the string resource.
        @JvmStatic
        fun resolveString(text: CharSequence?, context: Activity, fallbackRes: Int): String {
            // For example, "Unlock" is used as given, while null, "" or "  " falls back to
            // getString(fallbackRes).
            return text?.toString()?.takeIf { !it.isBlank() } ?: context.getString(fallbackRes)
        }

        @JvmField
        val defaultTimeouts = listOf(5, 10)
    }
}
