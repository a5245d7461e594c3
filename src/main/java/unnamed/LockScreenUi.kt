/*
 * Draws the lock screen and wires it to BiometricUnlockController. Resuming sends OnResumeEvent
 * and the button sends OnStartEvent. The controller's uiState and eventFlow come back to disable
 * the button and to call onUnlock. The controller comes from viewModel, so it lives as long as the
 * nearest ViewModelStoreOwner, not just this composition.
 */
@file:JvmName("LockScreenUi")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elsavik.peepreader.line.R

/**
 * The lock screen: the prompt shows when the screen resumes and again from the unlock button;
 * [onUnlock] runs after a successful authentication, [onCancel] on back.
 */
@Composable
fun LockScreen(modifier: Modifier?, onUnlock: () -> Unit, onCancel: () -> Unit) {
    // The screen must be hosted in an Activity: outside one, LocalActivity is null and the !!
    // throws.
    val activity = LocalActivity.current!!
    val controller = viewModel<BiometricUnlockController>()
    val uiState by controller.uiState.collectAsState()
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { controller.handleEvent(OnResumeEvent(activity)) }
    LaunchedEffect(controller) {
        // Only Unlocked reaches onUnlock. Because the effect is keyed on the controller,
        // collection restarts only if a different controller is returned.
        controller.eventFlow.collect { if (it == LockEvent.Unlocked) onUnlock() }
    }
    BackHandler(onBack = onCancel)
    Surface((modifier ?: Modifier).fillMaxSize()) {
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.app_lock__please_unlock))
            Button(
                onClick = { controller.handleEvent(OnStartEvent(activity)) },
                enabled = uiState.status != AuthenticatingStatus,
            ) {
                Text(stringResource(R.string.app_lock__unlock_button))
            }
        }
    }
}
