/*
 * Holds the premium screen's state and turns user actions into state changes, one-shot events and
 * purchase launches. Private state in stateFlow feeds, with config and tag, a plans flow run on
 * the IO context, which is transformed and shared as uiState. handleEvent edits stateFlow, sends
 * navigation events through an unbounded channel read as eventFlow, logs analytics or starts a
 * purchase. An init task is launched at construction.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class PremiumViewModel(
    private val launchArgs: PremiumRoute,
    config: ViewSettingsHolder,
    articleRepository: ArticleRepository,
    private val billing: NetworkClient,
    private val router: PowerMonitor,
    private val restoreAction: TaggedHolder,
    private val purchaseAction: TaggedHolder,
    private val analytics: UserRepository
) : ViewModel(), DefaultLifecycleObserver, PremiumActionReceiver {

    // Tag whose enum name matches the launch argument, else the personalized one when requested.
    private val tag: Tag? = Tag.entries.firstOrNull { it.name == launchArgs.tagName }
        ?: if (launchArgs.personalized) Tag.PersonalizedNotification else null

    /**
     * Read once at construction, so later config changes do not affect this instance.
     */
    private val canPurchase = articleRepository.config.isEnabled("can_purchase")

    /**
     * The only mutable screen state; every change goes through update so concurrent copies are not
     * lost.
     */
    private val stateFlow = MutableStateFlow(
            PremiumScreenState(
                    true,
                    false,
                    null,
                    false,
                    null
            )
    )

    /**
     * UNLIMITED capacity means trySend never fails for lack of space; each event is kept until
     * eventFlow's single collector receives it.
     */
    private val eventChannel = Channel<PremiumEvent>(Channel.UNLIMITED)

    val eventFlow = eventChannel.receiveAsFlow()

    private val adManager = NativeAdRepository(Source.DEFAULT, this)

    /**
     * WhileSubscribed keeps the upstream running for 5 s after the last subscriber leaves, and
     * Long.MAX_VALUE means the last value never expires back to initialValue.
     */
    val uiState = TransformedFlow(
        flow(PlansFlowBlock(config, stateFlow, tag, null, 13)).flowOn(config.ioContext),
        PremiumTransform(this, null, 5),
        1
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000, Long.MAX_VALUE),
        initialValue = PremiumUiState(
            true,
            false,
            emptyList(),
            null,
            ThemeColor.Blue,
            ButtonStyle.Default,
            null,
            null,
            tag
        )
    )

    init {
        viewModelScope.launch(block = PremiumInitTask(this, null, 6))
    }

    fun handleEvent(event: PremiumAction) {
        when (event) {
            is PremiumAction.Dismiss -> eventChannel.trySend(PremiumEvent.Close)
            // The elvis branch runs only when cancelPlans is null, because update returns a
            // non-null Unit.
            PremiumAction.Cancel -> {
                trackEvent("PREMIUM_CANCELLATION_TAPPED", Locale.ROOT, analytics)
                uiState.value.cancelPlans?.let { plans ->
                    stateFlow.update {
                        // Both plan values must be Plan instances or the casts throw.
                        it.copy(cancelDialog = CancelDialogState(plans.first.value as Plan, plans.second.value as Plan))
                    }
                }
                    ?: eventChannel.trySend(PremiumEvent.ManageSubscription)
            }
            // Clears any cancel dialog before sending the user to subscription management.
            PremiumAction.Restore -> {
                stateFlow.update { it.copy(cancelDialog = null) }
                eventChannel.trySend(PremiumEvent.ManageSubscription)
            }
            PremiumAction.Dismissed -> {
                stateFlow.update { it.copy(cancelDialog = null) }
            }
            PremiumAction.Terms -> eventChannel.trySend(PremiumEvent.Terms)
            is PremiumAction.Open -> {
                // Close is queued first; the plan change then runs in viewModelScope.
                eventChannel.trySend(PremiumEvent.Close)
                viewModelScope.launch(block = ChangePlanTask(event.second, event.first, this, null))
            }
            is PremiumAction.Purchase -> {
                trackEvent("PREMIUM_TRIAL_TAPPED", Locale.ROOT, analytics)
                launchPurchaseFlow(event.plan)
            }
            is PremiumAction.Ignore -> stateFlow.update { it.copy(selectedPlan = event.option.value as Plan) }
            is PremiumAction.Lifetime -> {
                trackEvent("PREMIUM_LIFETIME_TAPPED", Locale.ROOT, analytics)
                launchPurchaseFlow(event.plan)
            }
            is PremiumAction.ChangePlan -> {
                trackEvent("PREMIUM_CHANGE_PLAN_TAPPED", Locale.ROOT, analytics)
                launchPurchaseFlow(event.plan)
            }
        }
    }

    /**
     * A timeout's TimeoutCancellationException is a CancellationException, so it is rethrown like
     * any cancellation and the loading update below is skipped; other failures are logged and
     * reported.
     */
    suspend fun retryAfterDelay() {
        try {
            withTimeout(10_000L, PremiumViewModelTask(this, null, 0))
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }
            Log2.d(e)
            adManager.report(e)
        }
        // Reached after success or a non-cancellation failure.
        stateFlow.update { it.copy(loading = false) }
    }

    fun launchPurchaseFlow(activity: Activity) {
        // Without purchase permission a separate task runs instead of the purchase.
        if (!canPurchase) {
            viewModelScope.launch(block = PremiumViewModelTask(this, null, 1))
            return
        }

        // Ignores repeated taps while a purchase is already in progress.
        if (stateFlow.value.purchasing) {
            return
        }
        viewModelScope.launch(block = PurchaseTask(this, activity, null))
    }

    suspend fun runPurchase(request: PurchaseRequest) {
        try {
            // Any failure from the purchase action is only logged, so the caller never sees it.
            withContext(purchaseAction.dispatcher) {
                purchaseAction.runWith(request)
            }
        } catch (e: Throwable) {
            Log2.d(e)
        }
    }

    /**
     * Logs "premium_launched" with "from" set to the origin, or "unknown" when the origin is null.
     */
    override fun onCreate(owner: LifecycleOwner) {
        analytics.logEvent(
            AudioConverter.singletonMap(
                KeyValuePair("from", launchArgs.origin ?: "unknown")
            ),
            "PREMIUM_LAUNCHED".lowercase(Locale.ROOT)
        )
    }
}
