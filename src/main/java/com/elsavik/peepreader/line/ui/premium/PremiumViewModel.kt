/*
 * Runs a premium purchase screen. It loads plans through the use case, preselects one, and runs
 * purchase and restore calls through the RevenueCat client, publishing everything as one
 * PremiumUiState flow. Outcomes that need the user's attention are pushed as one-shot dialog
 * events. After a successful purchase or restore, plans are fetched again so the new current plan
 * shows. Lifecycle callbacks feed the tracker and hide the dialog on pause.
 */
package com.elsavik.peepreader.line.ui.premium

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavik.peepreader.line.RevenueCatClient
import event.Event
import event.toEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import planmapper.toPlanUiState
import premiumstate.PremiumUiState
import premiumstate.PremiumUiState.Dialog
import premiumstate.PremiumUiState.Plan
import p7.RemoteConfigClient
import q7.Tracker
import timber.log.Timber
import trackingdata.toTrackingData
import usecase.GetPlanListUseCase
import usecase.SaveOrderIdUseCase

class PremiumViewModel(
    private val getPlanListUseCase: GetPlanListUseCase,
    private val revenueCatClient: RevenueCatClient,
    private val saveOrderIdUseCase: SaveOrderIdUseCase,
    private val tracker: Tracker,
    remoteConfigClient: RemoteConfigClient,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Read once at construction, so the purchase gate keeps this value for the view model's
     * lifetime.
     */
    private val paywallEnabled = remoteConfigClient.paywallEnabled

    private val uiState = MutableStateFlow(PremiumUiState.create(remoteConfigClient))
    val stateFlow: StateFlow<PremiumUiState> = uiState

    init {
        // Plans start loading as soon as the view model is created, before any lifecycle callback
        // arrives.
        viewModelScope.launch { fetchPlans() }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        tracker.trackScreenShown()
    }

    override fun onPause(owner: LifecycleOwner) {
        tracker.trackPaused()
        // Pausing replaces any pending dialog event with Hidden.
        uiState.update { it.copy(dialog = Dialog.Hidden.toEvent()) }
    }

    fun onPurchaseClick(activity: Activity) {
        tracker.trackPurchaseClick()
        purchase(activity)
    }

    fun clearError() {
        uiState.update { it.copy(dialog = Dialog.Cleared.toEvent()) }
    }

    fun selectPlan(planUiState: Plan) {
        viewModelScope.launch {
            uiState.update { it.copy(selectedPlan = planUiState) }
        }
    }

    fun onRestoreClick(activity: Activity) {
        tracker.trackRestoreClick()
        restorePurchases()
    }

    fun restorePurchases() {
        // Set synchronously, before the coroutine starts, so the UI sees the busy state at once.
        uiState.update { it.copy(isBusy = true) }

        viewModelScope.launch {
           val info = try {
               revenueCatClient.restore()
            } catch (throwable: Throwable) {
               Timber.e(throwable)
               uiState.update { it.copy(dialog = Dialog.Error.RestoreFailed.toEvent()) }
               // The busy flag is reset here because return@launch skips the reset at the end of
               // the block.
               uiState.update { it.copy(isBusy = false) }
               return@launch
            }

            // A null restore result shows RestoreEmpty; otherwise Progress is shown and isBusy
            // stays true until the plan refresh finishes.
            if (info == null) {
                uiState.update { it.copy(dialog = Dialog.Error.RestoreEmpty.toEvent()) }
            } else {
                uiState.update { it.copy(dialog = Dialog.Progress.toEvent()) }
                fetchPlans()
            }

            uiState.update { it.copy(isBusy = false) }
        }
    }

    fun onCheckoutClick(activity: Activity) {
        tracker.trackCheckoutClick()
        purchase(activity)
    }

    private fun purchase(activity: Activity) {
        // With the paywall disabled, both purchase and checkout clicks end in Unavailable without
        // calling RevenueCat.
        if (!paywallEnabled) {
            uiState.update { it.copy(dialog = Dialog.Error.Unavailable.toEvent()) }
            return
        }
        viewModelScope.launch {
            // Without a selected plan or a package, the click does nothing and isBusy is never
            // set.
            val plan = uiState.value.selectedPlan ?: return@launch
            val pkg = plan.pkg ?: return@launch
            // The offering id comes from the current plan, not the selected one, and may be null.
            val offeringId = uiState.value.currentPlan?.offeringId

            uiState.update { it.copy(isBusy = true) }

            val transaction = try {
                revenueCatClient.purchase(activity, pkg, offeringId)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                uiState.update { it.copy(dialog = Dialog.Error.PurchaseFailed.toEvent()) }
                uiState.update { it.copy(isBusy = false) }
                return@launch
            }

            // A null transaction is tracked as a cancellation but still shows the PurchaseFailed
            // dialog.
            if (transaction == null) {
                Timber.d("Purchase cancelled by user.")
                tracker.trackCancelled()
                uiState.update { it.copy(dialog = Dialog.Error.PurchaseFailed.toEvent()) }
            } else {
                Timber.d("purchase succeeded: $transaction")
                // The order id is saved only when present, and saveOrderId only logs failures, so
                // tracking and the refresh still run.
                transaction.orderId?.let { saveOrderId(it) }
                tracker.trackPurchase(pkg.toTrackingData())
                uiState.update { it.copy(dialog = Dialog.Progress.toEvent()) }
                fetchPlans()
            }

            uiState.update { it.copy(isBusy = false) }

        }
    }


    private suspend fun fetchPlans() {
        val plans = try {
            getPlanListUseCase()
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            uiState.update {
                it.copy(dialog = Dialog.Error.Unavailable.toEvent())
            }
            return
        }

        // An empty list is handled like a failed fetch: Unavailable is shown and the existing
        // plans and isLoading stay as they were.
        if (plans.isEmpty()) {
            uiState.update { it.copy(dialog = Dialog.Error.Unavailable.toEvent()) }
            return
        }

        val planStates = plans.map {
            it.toPlanUiState()
        }

        // Preselect the highest ranked recommended plan, skipping the current one if there is one.
        val selected = if (planStates.none { it.isCurrent }) {
            planStates.filter { it.isAvailable && it.isRecommended }.maxByOrNull { it.rank }
        } else {
            planStates.filter { it.isAvailable && !it.isCurrent && it.isRecommended }
                .maxByOrNull { it.rank }
        }

        // Only a successful fetch clears isLoading. The selection is overwritten on every fetch,
        // including the refresh after a purchase or restore.
        uiState.update { state ->
            state.copy(
                isLoading = false,
                plans = planStates,
                selectedPlan = selected,
            )
        }
    }

    private suspend fun saveOrderId(orderId: String) {
        try {
            saveOrderIdUseCase(orderId)
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    /**
     * Closed is sent as the dialog event, which differs from the Hidden event sent on pause and
     * the empty event sent by hideDialog.
     */
    fun onDismiss() {
        tracker.trackDismissed()
        uiState.update { it.copy(dialog = Dialog.Closed.toEvent()) }
    }

    fun hideDialog() {
        uiState.update { it.copy(dialog = Event.empty()) }
    }
}
