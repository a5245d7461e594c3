/*
 * Draws the premium screen from the view model's state and sends each tap back to the view model.
 * It recomposes on every new state: a spinner while loading or busy, one selectable row per plan,
 * the purchase and restore buttons, and the dialog's error with a button to clear it. A Closed
 * dialog finishes the hosting activity.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.premium.PremiumViewModel
import premiumstate.PremiumUiState.Dialog

/** The premium screen: the plans to choose from, subscribe and restore, and the error to show. */
@Composable
fun PremiumContent(viewModel: PremiumViewModel = viewModel()) {
    val state by viewModel.stateFlow.collectAsState()
    // The cast needs the screen to be hosted directly in an Activity, which the purchase, restore
    // and finish calls all take.
    val activity = LocalContext.current as Activity
    // Runs again each time the dialog value changes, so the Closed check is made once per new
    // dialog.
    LaunchedEffect(state.dialog) {
        if (state.dialog.getContentIfNotHandled() == Dialog.Closed) activity.finish()
    }
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.systemBarsPadding().padding(16.dp)) {
                Row {
                    Text(stringResource(R.string.premium_title), Modifier.weight(1f), style = MaterialTheme.typography.headlineSmall)
                    TextButton(onClick = viewModel::onDismiss) { Text(stringResource(R.string.premium_close)) }
                }
                // The spinner is drawn above the plans rather than instead of them, so the list
                // stays on screen while busy.
                if (state.isLoading || state.isBusy) CircularProgressIndicator()
                state.plans.forEach { plan ->
                    val selected = plan == state.selectedPlan
                    // The whole row takes the tap; for an unavailable plan the row is disabled and
                    // cannot be selected.
                    Row(
                        Modifier.fillMaxWidth().selectable(selected, plan.isAvailable) { viewModel.selectPlan(plan) }
                            .padding(vertical = 8.dp),
                    ) {
                        // With a null onClick the radio button only shows the row's selection and
                        // leaves the tap to the row.
                        RadioButton(selected, onClick = null, enabled = plan.isAvailable)
                        Column(Modifier.padding(start = 8.dp)) {
                            Text(plan.title)
                            Text(plan.price)
                            // A current plan shows only its current label, even if it is also
                            // recommended.
                            if (plan.isCurrent) Text(stringResource(R.string.premium_current))
                            else if (plan.isRecommended) Text(stringResource(R.string.premium_recommended))
                        }
                    }
                }
                if (!state.isPaywallEnabled) Text(stringResource(R.string.premium_paywall_disabled))
                // Purchase and restore are both disabled while busy, so neither can be tapped
                // again before the running one ends.
                Button(onClick = { viewModel.onPurchaseClick(activity) }, Modifier.fillMaxWidth(), enabled = !state.isBusy) {
                    Text(stringResource(R.string.premium_purchase))
                }
                TextButton(onClick = { viewModel.onRestoreClick(activity) }, enabled = !state.isBusy) {
                    Text(stringResource(R.string.premium_restore))
                }
                (state.dialog.peekContent() as? Dialog.Error)?.let { error ->
                    Text(stringResource(error.message), color = MaterialTheme.colorScheme.error)
                    TextButton(onClick = viewModel::clearError) { Text(stringResource(R.string.premium_ok)) }
                }
            }
        }
    }
}
