/*
 * Backs a recent-chats screen by collecting a flow of chat entities, mapping them to list items
 * and publishing them in a state flow exposed as LiveData. One-shot user actions and the results
 * of background work go out separately, as events on a SingleLiveEvent. Deletes, mark-read calls
 * and premium checks run in viewModelScope inside runCatching, so failures are logged rather than
 * thrown. As a lifecycle observer it runs the premium photo target check on create and re-reads
 * power-save mode on resume. The companion Factory pulls every dependency from the application's
 * provider container.
 */
package com.elsavik.peepreader.line.ui.recentChatList

import a6.NotificationListenerServiceHelper
import aa.DeleteAllChatUseCase
import aa.DeleteChatUseCase
import aa.MarkAsReadAllUseCase
import aa.MarkAsReadUseCase
import android.os.PowerManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.elsavik.peepreader.line.RevenueCatClient
import com.elsavik.peepreader.line.infra.db.PeepReaderDatabase
import com.elsavik.peepreader.line.infra.db.dao.MessageDao
import h8.RecentChatListState
import java.util.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import l6.ChatId
import p7.RemoteConfigClient
import p9.RecentChatMapper
import q7.Tracker
import ti.SingleLiveEvent
import timber.log.Timber
import u5.PowerSaveModeHelper
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.PrefsRepository
import unnamed.ProviderContainer
import x5.BlackListedBrand
import x5.BlackListedBrandSource
import y9.CheckPremiumPhotoTargetUseCase
import z9.GetRecentChatListUseCase

class RecentChatListViewModel(
    private val getRecentChatListUseCase: GetRecentChatListUseCase,
    private val deleteChatUseCase: DeleteChatUseCase,
    private val deleteAllChatUseCase: DeleteAllChatUseCase,
    private val markAsReadUseCase: MarkAsReadUseCase,
    private val markAsReadAllUseCase: MarkAsReadAllUseCase,
    private val notificationListenerServiceHelper: NotificationListenerServiceHelper,
    private val checkPremiumPhotoTargetUseCase: CheckPremiumPhotoTargetUseCase,
    private val revenueCatClient: RevenueCatClient,
    private val powerManager: PowerManager,
    private val tracker: Tracker,
    remoteConfigClient: RemoteConfigClient,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Drawn once per instance, giving 0, 1 or 2, and passed unchanged to every load of the chat
     * list.
     */
    private val randomIndex = Random().nextInt(3)

    /**
     * Starts in the loading state so the screen shows progress before the first emission;
     * power-save mode, brand and the photo target flag are sampled once here.
     */
    private val state = MutableStateFlow(
        RecentChatListState(
            isLoading = true,
            chats = emptyList(),
            isPowerSaveMode = PowerSaveModeHelper.isPowerSaveMode(powerManager),
            blackListedBrand = BlackListedBrandSource.current(),
            isPremiumPhotoTargetEnabled = remoteConfigClient.isPhotoTargetEnabled(),
        ),
    )

    /**
     * asLiveData collects the state only while the LiveData has active observers, so its value
     * stays null until one subscribes.
     */
    val stateLiveData: LiveData<RecentChatListState> =
        state.asLiveData(viewModelScope.coroutineContext)

    /**
     * Events are set from viewModelScope coroutines, which dispatch on the main thread.
     */
    private val events = SingleLiveEvent<RecentChatListEvent>()

    val eventsLiveData: LiveData<RecentChatListEvent> = events

    init {
        // Loading begins in init, so collection starts when the view model is created, before any
        // lifecycle callback.
        loadRecentChats()
    }

    private fun checkPremiumPhotoTarget() {
        viewModelScope.launch {
            // A true result is only tracked; neither state nor events change, and a failure is
            // just logged.
            runCatching { checkPremiumPhotoTargetUseCase() }
                .onFailure { Timber.e(it) }
                .onSuccess { isAllowed ->
                    if (isAllowed) {
                        tracker.trackPremiumPhotoTargetAllowed()
                    }
                }
        }
    }

    private fun loadRecentChats() {
        viewModelScope.launch {
            runCatching {
                // onStart sets isLoading back to true before collection begins; every later
                // emission replaces the whole chat list and clears loading.
                getRecentChatListUseCase(randomIndex).onStart {
                    state.update { s -> s.copy(isLoading = true) }
                }.collect { entities ->
                    val items = entities.map { RecentChatMapper.map(it) }
                    state.update { s -> s.copy(isLoading = false, chats = items) }
                }
            }.onFailure {
                // On error the chats already shown are kept and loading is cleared; collection is
                // not restarted and no event is sent.
                Timber.e(it)
                state.update { s -> s.copy(isLoading = false) }
            }
        }
    }

    fun openChat(chatId: ChatId) {
        // Navigation is left to the observer of the event.
        events.value = RecentChatListEvent.OpenChat(chatId)
    }

    fun requestChatDeletion(chatId: ChatId) {
        // Only asks the view to confirm; removal itself happens in deleteChat.
        events.value = RecentChatListEvent.DeleteChatRequested(chatId)
    }

    fun markChatAsRead(chatId: ChatId) {
        viewModelScope.launch {
            // Success changes no state and emits no event.
            runCatching { markAsReadUseCase(chatId) }
                .onFailure { Timber.e(it) }
        }
    }

    fun onChatSelected(chatId: ChatId) {
        events.value = RecentChatListEvent.OpenChat(chatId)
    }

    fun deleteAllChats() {
        viewModelScope.launch {
            runCatching { deleteAllChatUseCase() }
                .onFailure { Timber.e(it) }.onSuccess {
                    // ChatsDeleted is sent only if the use case returned without throwing.
                    events.value = RecentChatListEvent.ChatsDeleted
                }
        }
    }

    fun deleteChat(chatId: ChatId) {
        viewModelScope.launch {
            runCatching { deleteChatUseCase(chatId) }
                .onFailure { Timber.e(it) }
        }
    }

    fun checkPremiumPhotoTargetAllowed() {
        // Emits the event directly, without calling any use case.
        events.value = RecentChatListEvent.PremiumPhotoTargetAllowed
    }

    fun refreshPremiumStatus() {
        viewModelScope.launch {
            runCatching { revenueCatClient.fetchPremiumStatus() }
                .onFailure {
                    // A failed fetch is reported as not premium, so the observer always receives a
                    // PremiumStatusChanged either way.
                    Timber.e(it)
                    events.value = RecentChatListEvent.PremiumStatusChanged(false)
                }
                .onSuccess { isPremium ->
                    events.value = RecentChatListEvent.PremiumStatusChanged(isPremium)
                }
        }
    }

    fun onBlackListedBrandChanged(blackListedBrand: BlackListedBrand) {
        // The event carries only the brand's name; the full value goes to the tracker.
        events.value = RecentChatListEvent.BlackListedBrandChanged(blackListedBrand.name)
        tracker.trackBlackListedBrand(blackListedBrand)
    }

    /**
     * Always returns true after posting SendReply; a null replyContent is passed through as is.
     */
    fun sendReply(chatId: ChatId, replyContent: String?) =
        true.also {
            events.value = RecentChatListEvent.SendReply(chatId, replyContent)
        }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Runs each time the owner this is registered with reaches onCreate.
        checkPremiumPhotoTarget()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Tracked only when the listener is enabled.
        if (notificationListenerServiceHelper.isNotificationListenerEnabled()) {
            tracker.trackNotificationListenerEnabled()
        }
        val isPowerSaveMode = PowerSaveModeHelper.isPowerSaveMode(powerManager)
        // Power-save mode is tracked on every resume, changed or not.
        tracker.trackPowerSaveMode(isPowerSaveMode)

        // Compares with the LiveData value, which is null if nothing observes it yet; then the
        // state is written anyway. Example: state built with false, device now in power save, so
        // true is written and the update tracked.
        val current = stateLiveData.value
        if (current == null || current.isPowerSaveMode != isPowerSaveMode) {
            state.update { s -> s.copy(isPowerSaveMode = isPowerSaveMode) }
            tracker.trackPowerSaveUpdated()
        }
    }

    fun onRetryClicked() {
        events.value = RecentChatListEvent.RetryClicked
    }

    fun onSettingsClicked() {
        events.value = RecentChatListEvent.SettingsClicked
    }

    fun markAllAsRead() {
        viewModelScope.launch {
            // AllChatsRead is sent only after the use case succeeds.
            runCatching { markAsReadAllUseCase() }
                .onFailure { Timber.e(it) }
                .onSuccess { events.value = RecentChatListEvent.AllChatsRead }
        }
    }

    companion object {
        /** Builds the view model over the application's dependency container. */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The application key is present when the view model is created through the
                // default provider with Android extras; otherwise requireNotNull throws.
                val app = requireNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                // Each provider result is cast; a mismatched type throws ClassCastException when
                // the view model is created.
                val container = ComponentLocator.locate(app, ComponentKey::class.java) as ProviderContainer
                val database = container.databaseProvider.get() as PeepReaderDatabase
                val messageDao = container.messageDaoProvider.get() as MessageDao
                val revenueCatClient = container.revenueCatClientProvider.get() as RevenueCatClient
                val remoteConfigClient = container.remoteConfigClientProvider.get() as RemoteConfigClient
                // Arguments are positional, so they must follow the constructor order; the DAO
                // serves delete-all and both mark-read use cases, while the database serves
                // loading and single deletes.
                RecentChatListViewModel(
                    GetRecentChatListUseCase(database),
                    DeleteChatUseCase(database),
                    DeleteAllChatUseCase(messageDao),
                    MarkAsReadUseCase(messageDao),
                    MarkAsReadAllUseCase(messageDao),
                    NotificationListenerServiceHelper(app),
                    CheckPremiumPhotoTargetUseCase(
                        remoteConfigClient,
                        revenueCatClient,
                        container.prefsRepositoryProvider.get() as PrefsRepository,
                    ),
                    revenueCatClient,
                    container.powerManagerProvider.get() as PowerManager,
                    container.trackerProvider.get() as Tracker,
                    remoteConfigClient,
                )
            }
        }
    }
}
