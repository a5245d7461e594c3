/*
 * Drawer view model that merges network status, reward data and feature flags into one UiState and
 * turns drawer actions into one-off events. Actions enter through handleAction. It logs some taps
 * and sends navigation events into a channel that events exposes as a flow. As a lifecycle
 * observer, onCreate records first-install values and launches a task. init launches a separate
 * task.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale

class MainDrawerViewModel(
    sources: DrawerSources,
    private val userRepository: UserRepository,
    private val prefsRepository: PrefsRepository,
    val navigator: Navigator
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * UNLIMITED capacity means trySend does not fail for lack of space, so events queue until a
     * collector takes them. receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<DrawerEvent>(Channel.UNLIMITED)
    val events: Flow<DrawerEvent> = _events.receiveAsFlow()

    /**
     * The combine runs on the sources' dispatcher. stateIn keeps it alive for 5000 ms after the
     * last subscriber leaves and starts from an Unknown reward status with empty items.
     */
    val uiState = combine(
        sources.networkClient.observeStatus(),
        OnStartFlow(FlowStartAction(4), MappedFlow(sources.rewardRepository.observeRewards(), 6)),
        sources.featureFlags.flags,
        DrawerStateCombiner()
    ).flowOn(sources.dispatcher).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = UiState(RewardStatus.Unknown, EmptyItems, null, false)
    )

    init {
        viewModelScope.launch(block = DrawerTask(this, 0))
    }

    fun handleAction(action: DrawerAction) {
        when (action) {
            is ProfileTappedAction -> _events.trySend(ShowTips)

            is CrownTappedAction -> {
                // Event names are logged in lowercase, for example "toolbar_crown_tapped".
                UserRepository.logEvent(userRepository, "TOOLBAR_CROWN_TAPPED".lowercase())
                _events.trySend(OpenPremium(TipType.MainToolbarCrown))
            }

            is UpgradeTappedAction -> {
                UserRepository.logEvent(userRepository, "DRAWER_UPGRADE_TAPPED".lowercase())
                _events.trySend(OpenPremium(TipType.DrawerUpgrade))
            }

            is CheckContentsAction -> {
                UserRepository.logEvent(userRepository, "DRAWER_CHECK_CONTENTS".lowercase())
                _events.trySend(OpenPremium(TipType.DrawerCheckContents))
            }

            is DrawerOpenedAction -> {
                HeadervarsUtils.logLowercase("DRAWER_OPENED", Locale.ROOT, userRepository)
            }

            is SettingsAction -> _events.trySend(OpenSettings)
            is HelpAction -> _events.trySend(OpenHelp)
            is FeedbackAction -> _events.trySend(OpenFeedback)
            is InviteAction -> _events.trySend(OpenInvite)
            is StickerAction -> _events.trySend(OpenStickers)
            is AboutAction -> _events.trySend(OpenAbout)
            is RateAction -> _events.trySend(OpenRate)
            else -> ErrorReporter.noBranchMatched()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        val store = prefsRepository.store
        // Each key is written only when absent, so values stored on the first launch are kept on
        // later launches.
        if (!store.preferences().contains("first_installed_version_code")) {
            store.putInt("first_installed_version_code", 302)
        }
        val installStore = prefsRepository.store
        if (!installStore.preferences().contains("installed_time")) {
            installStore.putLong("installed_time", Date().time)
        }
        viewModelScope.launch(block = DrawerTask(this, 1))
    }
}
