/*
 * Exposes the About screen's subscription state and one-off loading events, all driven by results
 * of the subscription check. Each result from observeSubscription increments one shared counter: a
 * true result may flip a debug premium flag and publish a new subscription state, while a false
 * result may start a customer fetch whose progress is sent as events. Rx subscriptions are
 * collected in a composite that is disposed when the view model is cleared.
 */
package com.elsavik.peepreader.line.ui.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.viewModelScope
import com.elsavik.peepreader.line.RevenueCatClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import ti.SingleLiveEvent
import premium.PremiumDebugClient
import state.SubscriptionState
import timber.log.Timber
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.ProviderContainer

class AboutViewModel(
    private val premiumDebugClient: PremiumDebugClient,
    private val revenueCatClient: RevenueCatClient,
    private val uiScheduler: Scheduler
) : ViewModel() {

    companion object {
        /** Builds the view model over the application's dependency container. */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // Throws IllegalArgumentException if the creation extras carry no Application; the
                // located container must be a ProviderContainer, or the cast throws
                // ClassCastException.
                val app = requireNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                val c = ComponentLocator.locate(app, ComponentKey::class.java) as ProviderContainer
                AboutViewModel(PremiumDebugClient(), c.revenueCatClientProvider.get() as RevenueCatClient, AndroidSchedulers.mainThread())
            }
        }
    }

    private val disposables = CompositeDisposable()

    /**
     * Shared by onDebugTap and onPremiumToggle; it starts at 0 and is only ever set to its
     * previous value plus one, so the !! reads never find null.
     */
    private val clickCount = MutableLiveData(0)

    private val subscriptionState = MutableLiveData<SubscriptionState>()
    val subscriptionStateData: LiveData<SubscriptionState>
        get() = subscriptionState

    private val events = SingleLiveEvent<AboutEvent>()
    val eventsData: LiveData<AboutEvent>
        get() = events

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    private fun onDebugTap() {
        clickCount.value = clickCount.value!! + 1
        // Fires on every 30th count overall, for example at 30 and 60, including counts reached
        // through onPremiumToggle.
        if (clickCount.value!! % 30 == 0) loadRevenueCatCustomer()
    }

    private fun onPremiumToggle() {
        clickCount.value = clickCount.value!! + 1
        // The 100 test comes first because every multiple of 100 is also a multiple of 50: at 50
        // and 150 premium is enabled, at 100 and 200 it is disabled, and other counts change
        // nothing.
        when {
            clickCount.value!! % 100 == 0 -> {
                premiumDebugClient.disablePremium()
                subscriptionState.value = SubscriptionState(false)
            }

            clickCount.value!! % 50 == 0 -> {
                premiumDebugClient.enablePremium()
                subscriptionState.value = SubscriptionState(true)
            }
        }
    }

    private fun loadRevenueCatCustomer() {
        viewModelScope.launch {
            // Loading is emitted first, then exactly one of Success, Empty for a null customer, or
            // Error carrying whatever fetchCustomer threw.
            events.value = AboutEvent.Loading
            val resultQuery = runCatching { revenueCatClient.fetchCustomer() }
            resultQuery
                .onSuccess {
                    if (it != null) {
                        events.value = AboutEvent.Success(it.data.value)
                    } else {
                        events.value = AboutEvent.Empty
                    }
                }
                .onFailure { events.value = AboutEvent.Error(it) }
        }
    }

    fun observeSubscription() {
        // Each call adds a new subscription to disposables, and each emitted result advances the
        // shared counter by one; errors are only logged and leave the counter unchanged.
        revenueCatClient.isSubscribed()
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { isSubscribing ->
                    if (isSubscribing) {
                        onPremiumToggle()
                    } else {
                        onDebugTap()
                    }
                }
            )
            .addTo(disposables)
    }
}
