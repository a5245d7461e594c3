/*
 * Combines local chat UI state, reward-store state and a status stream into one screen state, and
 * offers an event queue.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

class ActivityViewModel(
    dependencies: TaggedHolder,
    val uiUtils: ChatUiUtils,
) : ViewModelBase() {
    val uiState = MutableStateFlow(ChatUiState(null))

    /**
     * Unlimited capacity means sending never suspends; read via receiveAsFlow, each event reaches
     * one collector only.
     */
    val events = Channel<Any>(Channel.UNLIMITED)

    val eventFlow = events.receiveAsFlow()

    /**
     * The casts throw ClassCastException if the holder's members have other types; upstream runs
     * on the holder's dispatcher and stays active 5 s after the last collector leaves, with
     * all-null state shown first.
     */
    val screenState = combine(
        uiState,
        (dependencies.repository as RewardStoreRepository).observeState(),
        (dependencies.statusSource as StatusSource).observe(),
    ) { state, rewardState, status -> ScreenState(state, rewardState, status) }
        .flowOn(dependencies.dispatcher as CoroutineContext)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            ScreenState(null, null, null)
        )
}
