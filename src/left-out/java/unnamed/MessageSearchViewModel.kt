/*
 * Holds the message-search screen state and gates its actions behind a paywall. The `uiState`
 * flags feed a search transform and a results loader. They are also combined with messages,
 * preferences with account, and network with status into `paywallState`. `onEvent` reads the
 * current `paywallState` value to decide whether an action is allowed. It changes `uiState` only
 * through compare-and-set, and it emits navigation commands into the `events` channel, which
 * collectors read as `eventFlow`. Three flags make the lock, gate and impression analytics fire at
 * most once per view model.
 */
package unnamed

import android.app.Activity
import java.util.Locale

class MessageSearchViewModel(
    dependencies: MessageSearchDependencies, @JvmField val config: MessageSearchConfig,
    entitlementSource: EntitlementSource, loader: SearchResultsLoader,
    @JvmField val scope: ScopeBinding, @JvmField val controller: SearchController,
    @JvmField val analytics: AnalyticsTracker,
) : BaseViewModel(), EventHandler {

    /**
     * Set once the lock-shown event is logged, so later `LockShown` events log nothing.
     */
    @JvmField var lockShown = false
    /**
     * Set once the gate-shown event is logged, so the event logs at most once.
     */
    @JvmField var gateShown = false
    /**
     * Set once a paywall impression is logged, so later `PaywallShown` events log nothing.
     */
    @JvmField var impressionLogged = false

    @JvmField val uiState = FlowUtils.mutableStateFlow(
        MessageSearchUiState(config.directChannelId, false, false, false))
    @JvmField val entitlementFlow = entitlementSource.observe()
    /**
     * One-shot commands such as `CloseScreen`, `OpenMessage` and `OpenUpgrade` are offered here
     * and read through `eventFlow`.
     */
    @JvmField val events = Channels.create(Int.MAX_VALUE, null, null, 6)

    @JvmField val eventFlow = ChannelStreams.asStream(events)

    @JvmField val searchScope = ScopeBinding(ScreenTarget.MESSAGE_SEARCH, this)

    @JvmField val paywallState: StateStream

    @JvmField val searchState: SharedStateStream

    init {
        val sourceKey = SourceKey(config.source)
        // `distinctUntilChanged` means the search reruns only when the selected part of `uiState`
        // changes. `switchMap` drops the search for the previous value.
        val results = SwitchMaps.switchMap(
            Distinct.distinctUntilChanged(StateSelector(uiState, 12.toByte())),
            SearchTransform(0.toByte(), null, dependencies, sourceKey))
        val status = (dependencies.statusProvider as DefaultStatusProvider).statusStream()
        val statusBlock = SuspendBlock(2, null, 6.toByte())
        val statusWithStart = LeadingStream(statusBlock, status)
        val messages = dependencies.messageRepository.streamFor(sourceKey)
        val preferences = dependencies.preferenceSource.observe()
        val account = StateStreams.asReadOnly((dependencies.accountManager as DefaultAccountManager).accountState)
        val preferenceState = CombinedStream(preferences, account, PreferenceCombiner.INSTANCE)
        val network = dependencies.networkMonitor.status()
        val networkBlock = SuspendBlock(2, null, 5.toByte())
        val networkWithStart = LeadingStream(networkBlock, network)
        // All six sources are combined on `dependencies.dispatcher`, so building the paywall state
        // stays off the caller's thread.
        val combined = StreamDispatch.onDispatcher(
            FlowUtils.combine(uiState, messages, results, preferenceState,
                CombinedStream(networkWithStart, statusWithStart, StatusCombiner.INSTANCE),
                PaywallStateBuilder(null)),
            dependencies.dispatcher)
        val observer = ViewModelBlock(this, null, 7.toByte())
        // `WhileSubscribedPolicy` keeps the combined upstream running for 5000 ms after the last
        // subscriber leaves. Until the first combined value arrives, the entitlement is `Unknown`,
        // so the `None` and `Unavailable` checks in `onEvent` do not pass.
        paywallState = StateStreams.stateIn(EachStream(combined, observer, 1.toByte()),
            ViewModelScopes.of(this), WhileSubscribedPolicy(5000L, Long.MAX_VALUE),
            PaywallState("", "", 0, Entitlement.Unknown, false, 0L, null, false, false, false))
        val loaded = SwitchMaps.switchMap(
            Distinct.distinctUntilChanged(StateSelector(uiState, 13.toByte())),
            SearchTransform(1.toByte(), null, loader, this))
        // The mapped results are shared in the view-model scope, so all collectors see one loading
        // pipeline.
        searchState = SharedStates.retain(ResultMapper(loaded, 7.toByte()), ViewModelScopes.of(this))
        val session = SearchSession()
        Coroutines.launch(ViewModelScopes.of(this), null, null, InitBlock(7.toByte(), null, this, session), 3)
    }

    override fun onEvent(event: MessageSearchEvent) {
        when (event) {
            is CloseClicked -> events.offer(CloseScreen)
            DismissClicked -> {
                // Retry until the compare-and-set wins against concurrent updates
                while (true) {
                    // The state is re-read on each pass, because a lost compare-and-set means
                    // another update changed it first.
                    val value = uiState.value as MessageSearchUiState
                    if (uiState.compareAndSet(value, MessageSearchUiState.copyWith(value, false, false, 11))) break
                }
                events.offer(CloseScreen)
            }
            RetryClicked -> {
                // Retry applies only while the entitlement is `Unavailable`. Setting the retry
                // flag by compare-and-set lets a burst of taps launch a single `RetryBlock`. If
                // the compare-and-set loses, the tap is dropped rather than retried.
                if ((paywallState.delegate.value as PaywallState).entitlement == Entitlement.Unavailable) {
                    val ui = uiState.value as MessageSearchUiState
                    if (!ui.retryInProgress
                            && uiState.compareAndSet(ui, MessageSearchUiState.copyWith(ui, false, true, 7))) {
                        Coroutines.launch(ViewModelScopes.of(this), null, null, RetryBlock(this, null, 4.toByte()), 3)
                    }
                }
            }
            is MessageClicked -> {
                // Opening a message requires an entitlement that includes message search;
                // otherwise the click is ignored.
                if ((paywallState.delegate.value as PaywallState).entitlement.includes(PremiumFeature.MessageSearch)) {
                    events.offer(OpenMessage(config.source, event.messageId, config.directChannelId))
                }
            }
            is UpgradeClicked -> {
                if ((paywallState.delegate.value as PaywallState).entitlement == Entitlement.None) {
                    // When the reward unlock is also possible, the event is tagged
                    // `premium_and_reward`; otherwise it is tagged `premium_only`.
                    val unlocked = (paywallState.delegate.value as PaywallState).canUnlockWithReward()
                    val eventName = "MESSAGE_SEARCH_CTA_TAPPED".lowercase(Locale.ROOT)
                    analytics.logEvent(mapOf(
                        "entitlement" to AnalyticsTracker.entitlementName(Entitlement.None),
                        "pattern" to if (unlocked) "premium_and_reward" else "premium_only",
                    ), eventName)
                    events.offer(OpenUpgrade)
                }
            }
            is LockShown -> {
                // The lock event logs only once, and only while the entitlement is `None` and the
                // lock is visible. Its pattern comes from `event.rewardAvailable`, not from the
                // paywall state.
                if (!lockShown) {
                    val state = paywallState.delegate.value as PaywallState
                    if (state.entitlement == Entitlement.None && state.lockVisible) {
                        lockShown = true
                        val unlocked = event.rewardAvailable
                        val eventName = "MESSAGE_SEARCH_LOCK_SHOWN".lowercase(Locale.ROOT)
                        analytics.logEvent(mapOf(
                            "entitlement" to AnalyticsTracker.entitlementName(Entitlement.None),
                            "pattern" to if (unlocked) "premium_and_reward" else "premium_only",
                        ), eventName)
                    }
                }
            }
            is PaywallShown -> {
                val state = paywallState.delegate.value as PaywallState
                // The impression logs once, and only for entitlement `None`. The reward flag is
                // true only when `rewardDuration` is above 0 and the reward is not yet used; for
                // example, duration 0 gives false.
                if (!impressionLogged) {
                    val ent = state.entitlement
                    if (ent == Entitlement.None) {
                        impressionLogged = true
                        analytics.logPaywallImpression(PaywallSource.MessageSearch,
                                ent == Entitlement.None && state.rewardDuration > 0L && !state.rewardUsed, state.variant)
                    }
                }
            }
            GateShown -> {
                // Logged at most once, and only while the reward unlock is possible.
                if (!gateShown && (paywallState.delegate.value as PaywallState).canUnlockWithReward()) {
                    gateShown = true
                    analytics.logGateShown(PaywallSource.MessageSearch)
                }
            }
            is UnlockClicked -> {
                val state = paywallState.delegate.value as PaywallState
                val ui = uiState.value as MessageSearchUiState
                // The compare-and-set marks the unlock as in progress before the coroutine starts.
                // A second tap sees the flag set and does nothing. The activity and reward
                // duration are captured at tap time for `UnlockBlock`.
                if (state.canUnlockWithReward() && !ui.unlockInProgress
                        && uiState.compareAndSet(ui, MessageSearchUiState.copyWith(ui, true, false, 13))) {
                    analytics.logUnlockStarted(PaywallSource.MessageSearch)
                    val activity: Activity = event.activity
                    val rewardDuration = state.rewardDuration
                    Coroutines.launch(ViewModelScopes.of(this), null, null,
                        UnlockBlock(this, activity, rewardDuration, null), 3)
                }
            }
        }
    }
}
