/*
 * Runs a chat list screen's dialogs, one-shot navigation effects, purchase start and battery
 * optimization flag as an Android ViewModel that also observes a lifecycle. onEvent turns UI
 * events into one of three things: updates of the single _uiState flow, effects sent on an
 * unlimited channel that screens collect through events, or coroutines launched in viewModelScope.
 * premiumState is derived from a flow built from the application dependencies, _uiState and a
 * random variant. The purchase path reads it: hideAdsFrom first opens a promote dialog, then
 * PurchaseClicked or SeePlansClicked consumes that dialog. onCreate starts a job, and onResume
 * re-reads the battery optimization status each time the screen returns.
 */
package unnamed

import android.app.Application
import android.os.PowerManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavik.peepreader.line.R
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.Random

class PremiumBannerViewModel(
    application: AppDependencies,
    val nativeAdRepository: DraftRepository,
    val coroutines: DraftSaver,
    val scopeIO: AppScope,
    val scopeMain: AppScope,
    val billingRepository: NotificationListenerStatus,
    val appInfo: AppInfo,
    val app: Application,
    val powerManager: PowerManager,
    val notificationsRepository: NotificationsRepository,
    val routes: NativeAdRepository,
    val analytics: UserRepository
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Every ad held here is destroyed in onCleared, so ads put in this set are owned by the
     * ViewModel.
     */
    val nativeAds: MutableSet<NativeAd>

    /**
     * Holds the dialog slots, the loading flag and the battery optimization flag; it changes only
     * through update or compareAndSet, so concurrent writers do not overwrite each other.
     */
    val _uiState: MutableStateFlow<AdViewState>

    /**
     * Unlimited capacity means trySend only fails once the channel is closed; effects sent before
     * any collector is active are buffered, and receiveAsFlow hands each effect to only one
     * collector.
     */
    val chatActionEvent: Channel<ChatListEffect>

    val events: Flow<ChatListEffect>

    val premiumState: StateFlow<PremiumState>

    init {
        // Chosen once per ViewModel instance, in the range 0 to 2, and passed to the state
        // producer.
        val adVariant = Random().nextInt(3)
        nativeAds = mutableSetOf()
        val packageName = app.packageName
        // True when the system is still optimizing battery for this package, that is, not ignoring
        // optimizations.
        val batteryOptimization = !powerManager.isIgnoringBatteryOptimizations(packageName)
        _uiState = MutableStateFlow(
            AdViewState(batteryOptimization, null, null, null, null, false)
        )
        chatActionEvent = Channel(Channel.UNLIMITED)
        events = chatActionEvent.receiveAsFlow()
        // The upstream stops 5000 ms after the last subscriber leaves and restarts on the next
        // one; until it emits, readers such as PurchaseClicked see the default state with ok set
        // to false.
        premiumState = flow(PremiumStateProducer(application, _uiState, adVariant))
            .flowOn(application.dispatcher as CoroutineDispatcher)
            // upstream errors leave the last premium state in place
            .catch { }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                PremiumState(
                    true, emptyList(), false, false, false, null, false, false, null, null, null, null,
                    false, false, 0L, false, null
                )
            )
    }

    override fun onCleared() {
        // Frees every native ad when the ViewModel is destroyed.
        nativeAds.forEach { ad -> ad.destroy() }
    }

    fun onEvent(event: ChatActionEvent) {
        when (event) {
            is ShowInfoDialog -> {
                _uiState.update { s -> s.copy(promoDialog = InfoDialog) }
            }

            is ShowConfirmDialog -> {
                _uiState.update { s -> s.copy(promoDialog = ConfirmDialog) }
            }

            is HideAdsMenuClicked -> {
                hideAdsFrom(PromoType.ChatListMenu)
            }

            is PromoBannerClosed -> {
                hideAdsFrom(PromoType.PromotePremiumDialogChatList)
            }

            is RefreshClicked -> {
                viewModelScope.launch(block = PremiumJob(this, 2))
            }

            is PurchaseClicked -> {
                val activity = event.activity
                val premium = premiumState.value
                // A purchase needs all of these: premium.ok is true, an open promote dialog, a
                // purchasable source, and no purchase already loading.
                if (premium.ok) {
                    val s = _uiState.value
                    val dialog = s.promoDialog as? PromoteDialogState
                    if (dialog != null) {
                        val request = dialog.purchaseRequest
                        val placement = request.placement
                        // The compareAndSet is checked against the snapshot s, so if two clicks
                        // arrive together only one swap succeeds. The first click sets isLoading
                        // to true and closes the dialog. The second click either sees isLoading or
                        // fails the swap, and no second PurchaseJob is launched.
                        if (request.purchaseSource.isPurchasable() && !s.isLoading &&
                            _uiState.compareAndSet(s, s.copy(promoDialog = null, isLoading = true))
                        ) {
                            analytics.trackPurchaseStarted(placement)
                            viewModelScope.launch(
                                block = PurchaseJob(this, activity, placement, premium.purchaseDelayMs, 2)
                            )
                        }
                    }
                }
            }

            is BrandHelpClicked -> {
                // The when is used as an expression with no else branch, so it must cover every
                // warning type; the chosen help URL resource is sent as an OpenUrl effect.
                when (event.legacyBatteryOptimizationWarning) {
                    is XiaomiBrand -> R.string.url__help_xiaomi
                    is SonyBrand -> R.string.url__help_sony
                    is SamsungBrand -> R.string.url__help_samsung
                    is HuaweiBrand -> R.string.url__help_huawei
                    is OppoBrand -> R.string.url__help_oppo
                    is AsusBrand -> R.string.url__help_asus
                }.let { resId -> chatActionEvent.trySend(OpenUrl(resId)) }
                // lowercase() with no argument uses Locale.ROOT, so the event name is the same on
                // every device locale.
                analytics.logEvent(
                    mapOf("brand" to event.legacyBatteryOptimizationWarning.brand),
                    "SPECIFIC_CARD_TAPPED".lowercase()
                )
            }

            ChatActionDialogDismissed -> {
                _uiState.update { s -> s.copy(chatActionDialog = null) }
            }

            is BatterySettingsClicked -> {
                chatActionEvent.trySend(OpenBatterySettings)
            }

            is DeleteChatClicked -> {
                _uiState.update { s -> s.copy(deleteChatDialog = DeleteChatDialog(event.chat)) }
            }

            is ChatActionClicked -> {
                viewModelScope.launch(block = ChatActionJob(this, event.chat, 0))
            }

            MoveChatDialogDismissed -> {
                _uiState.update { s -> s.copy(moveChatDialog = null) }
            }

            is ChatLongClicked -> {
                _uiState.update { s ->
                    s.copy(
                        chatActionDialog = ChatActionDialog(
                            event.chat,
                            event.title,
                            event.selected
                        )
                    )
                }
            }

            is MoveChatClicked -> _uiState.update { s ->
                s.copy(
                    moveChatDialog = MoveChatDialog(event.chat)
                )
            }

            is DeleteChatConfirmed -> {
                // The dialog is closed before the job is launched, so the state does not wait on
                // the job.
                _uiState.update { s -> s.copy(deleteChatDialog = null) }
                viewModelScope.launch(block = ChatActionJob(this, event.chat, 1))
            }

            is MoveChatConfirmed -> {
                _uiState.update { s -> s.copy(moveChatDialog = null) }
                viewModelScope.launch(block = ChatActionJob(this, event.chat, 2))
            }

            PromoDialogDismissed -> {
                _uiState.update { s -> s.copy(promoDialog = null) }
            }

            DeleteChatDialogDismissed -> {
                _uiState.update { s -> s.copy(deleteChatDialog = null) }
            }

            is InfoDialogAccepted -> {
                _uiState.update { s -> s.copy(promoDialog = null) }
                viewModelScope.launch(block = PremiumJob(this, 0))
            }

            is ConfirmDialogAccepted -> {
                _uiState.update { s -> s.copy(promoDialog = null) }
                viewModelScope.launch(block = PremiumJob(this, 1))
            }

            is ChatClicked -> {
                chatActionEvent.trySend(OpenChat(event.chat))
            }

            is SeePlansClicked ->
                (_uiState.value.promoDialog as? PromoteDialogState)
                    ?.let {
                        val promoType = it.purchaseRequest.from
                        _uiState.update { s -> s.copy(promoDialog = null) }
                        // Only the banner's dialog logs this event; the menu origin opens the
                        // premium screen without it.
                        if (promoType == PromoType.PromotePremiumDialogChatList)
                            trackEvent("PROMOTE_PREMIUM_DIALOG_SEE_PLANS", Locale.ROOT, analytics)
                        chatActionEvent.trySend(
                            OpenPremium(
                                it.purchaseRequest.purchaseSource,
                                promoType
                            )
                        )
                    }
        }
    }

    /**
     * Accepts only the two chat list origins and throws IllegalStateException for any other
     * PromoType. It logs the promotion as shown with the current prices in every case, and logs
     * the purchase as offered only when premiumState is ok. It then fills promoDialog with a
     * HideAds request, which PurchaseClicked and SeePlansClicked later read.
     */
    fun hideAdsFrom(premiumFrom: PromoType) {
        val type = RequestType.HideAds
        val placement = when (premiumFrom) {
            PromoType.ChatListMenu -> AdRequestParams.ChatListMenu
            PromoType.PromotePremiumDialogChatList -> AdRequestParams.PromotePremiumDialogChatList
            else -> error("Unexpected premiumFrom: $premiumFrom")
        }
        if (premiumFrom == PromoType.PromotePremiumDialogChatList)
            trackEvent("CLOSE_BANNER", Locale.ROOT, analytics)
        val state = premiumState.value
        analytics.trackPromotionShown(placement, state.hideAdsPrice, state.advanceReplyPrice)
        if (state.ok) analytics.trackPurchaseOffered(placement)
        _uiState.update { s ->
            s.copy(
                promoDialog = PromoteDialogState(
                    purchaseRequest = PremiumPromotionRequest(
                        purchaseSource = type,
                        from = premiumFrom,
                        placement = placement
                    )
                )
            )
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Runs each time the observed owner reaches CREATED.
        viewModelScope.launch(block = PremiumJob(this, 3))
    }

    override fun onResume(owner: LifecycleOwner) {
        // logOnce records the first time the listener is seen enabled.
        billingRepository.isEnabled().let { enabled ->
            if (enabled) analytics
                .logOnce(OneTimeEvent.FIRST_ENABLED_NOTIFICATION_LISTENER)
        }
        val ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(app.packageName)
        val newValue = !ignoringBatteryOptimizations
        // The user property is rewritten on every resume, even when nothing has changed.
        analytics.userProperties()
            .set("battery_optimization", if (newValue) "optimizing" else "ignoring")
        // The state update and the tracking event happen only when the flag differs from the
        // stored one. For example, stored true and the system now ignoring optimizations gives
        // newValue false, so the state is updated and the event is logged. The event is logged for
        // a change in either direction.
        if (_uiState.value.batteryOptimization != newValue) {
            _uiState.update { s ->
                s.copy(
                    batteryOptimization = newValue,
                )
            }
            trackEvent("ALLOW_BACKGROUND_RUN_TAPPED", Locale.ROOT, analytics)
        }
    }
}
