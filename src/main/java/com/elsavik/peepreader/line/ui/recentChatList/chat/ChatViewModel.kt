/*
 * Drives one chat screen: it reads the chat id from saved state, picks a MediaAccess mode from
 * platform permission rules and the user's plan, loads the message flow and turns each non-empty
 * list into the ChatMenu the view observes. One-shot UI requests such as dialogs, navigation,
 * copy, share and permission prompts go out through the events channel, while chat content, title,
 * premium status and menu state are separate LiveData streams. Use case calls are wrapped in
 * runCatching; failures are logged through Timber, sometimes with a fallback action. Loading
 * starts only when onScreenShown is called, and onCreate runs only once this object is added to a
 * lifecycle.
 */
package com.elsavik.peepreader.line.ui.recentChatList.chat

import analytics.AnalyticsStore
import q7.Tracker
import android.app.Activity
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import binding.PhotoBindingModel
import binding.StickerBindingModel
import binding.TextBindingModel
import l6.ChatId
import chatmenu.ChatMenuState
import chatmenu.GetChatMenuUseCase
import chatmenu.UpdatePersonalizedNotificationStateUseCase
import chatmodel.ChatConverter
import chatmodel.ChatMenu
import chatusecase.ConfirmDialogType
import chatusecase.DeleteMessageUseCase
import chatusecase.GetChatTitleUseCase
import chatusecase.GetMessageListUseCase
import chatusecase.GetShouldShowConfirmDialogUseCase
import aa.MarkAsReadUseCase
import chatusecase.MediaAccess
import chatusecase.SaveNeverShowConfirmDialogUseCase
import com.elsavik.peepreader.line.RevenueCatClient
import kotlinx.coroutines.launch
import livedata.EventChannel
import message.MessageId
import prefs.AppPrefsStore
import storage.StorageAccessHelper
import storage.StoragePermissions
import timber.log.Timber

/**
 * The ViewModel never registers itself as a lifecycle observer; its onCreate hook fires only after
 * an owner adds it.
 */
class ChatViewModel(
    savedStateHandle: SavedStateHandle,
    private val chatConverter: ChatConverter,
    private val revenueCatClient: RevenueCatClient,
    private val getChatTitleUseCase: GetChatTitleUseCase,
    private val getMessageListUseCase: GetMessageListUseCase,
    private val markAsReadUseCase: MarkAsReadUseCase,
    private val deleteMessageUseCase: DeleteMessageUseCase,
    private val getChatMenuUseCase: GetChatMenuUseCase,
    private val updatePersonalizedNotificationStateUseCase: UpdatePersonalizedNotificationStateUseCase,
    private val getShouldShowConfirmDialogUseCase: GetShouldShowConfirmDialogUseCase,
    private val saveNeverShowConfirmDialogUseCase: SaveNeverShowConfirmDialogUseCase,
    private val appPrefsStore: AppPrefsStore,
    private val analyticsStore: AnalyticsStore,
    private val storageAccessHelper: StorageAccessHelper,
    private val tracker: Tracker,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * requireNotNull throws IllegalArgumentException at construction if saved state has no
     * "chatId", so the screen cannot be opened without it.
     */
    private val chatId = ChatId(requireNotNull(savedStateHandle.get<String>("chatId")) { "ChatId must not be null." })
    /**
     * May be null; it is passed unchanged to logScreen.
     */
    private val referrer: String? = savedStateHandle["referrer"]

    /**
     * Written only by loadMessages, and only with non-empty lists; an empty chat leaves the
     * previous value in place.
     */
    private val chatMenuLive = MutableLiveData<ChatMenu>()
    val chatLiveData: LiveData<ChatMenu> = chatMenuLive

    /**
     * The builder runs on first observation and asks once; a failure emits false so premium paths
     * stay off. Until then, value is null, which the == true checks below treat as not premium.
     */
    val isPremiumLive: LiveData<Boolean> = liveData(viewModelScope.coroutineContext) {
        runCatching { revenueCatClient.isPremium() }
            .onSuccess { emit(it) }
            .onFailure {
                Timber.e(it)
                emit(false)
            }
    }

    /**
     * Emits only on success, so after a failure chatTitleLive.value stays null and notification
     * events carry a null title.
     */
    val chatTitleLive: LiveData<String> = liveData(viewModelScope.coroutineContext) {
        val titleResult = runCatching { getChatTitleUseCase(chatId) }
        titleResult.getOrNull()?.let { emit(it) }
        titleResult.exceptionOrNull()?.let { Timber.e(it) }
    }

    /**
     * Starts at None, so mergedMenuLive stays false until loadChatMenu succeeds.
     */
    private val chatMenuStateLive = MutableLiveData(ChatMenuState.None)
    val chatMenuStateValue: LiveData<ChatMenuState> = chatMenuStateLive

    // True while the premium photo menu applies and the chat holds at least three photos.
    val mergedMenuLive: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Each source combines its new value with the other's current value, e.g. state
        // PremiumPhoto with photoCount 2 gives false, then a chat with 3 photos flips it to true
        // through the second source.
        addSource(chatMenuStateValue) { state ->
            value = state == ChatMenuState.PremiumPhoto && (chatLiveData.value?.photoCount ?: 0) >= 3
        }
        addSource(chatLiveData) { chat ->
            value = (chat.photoCount >= 3) && (chatMenuStateValue.value == ChatMenuState.PremiumPhoto)
        }
    }

    /**
     * Initialisers run in declaration order, so chatMenuStateLive exists here but eventsLive below
     * does not yet; code added to this block must not emit events.
     */
    init {
        loadChatMenu()
    }

    /**
     * Every ChatEvent in this class is set on this channel from the main thread or from
     * viewModelScope coroutines.
     */
    private val eventsLive = EventChannel<ChatEvent>()
    val events: LiveData<ChatEvent> = eventsLive

    /**
     * Suspending so callers finish the delete before saving preferences; MessageDeleted is emitted
     * only on success, and a failure produces no event.
     */
    private suspend fun deleteMessage(messageId: MessageId) {
        val result = runCatching { deleteMessageUseCase(messageId) }
        result.exceptionOrNull()?.let { Timber.e(it) }
        if (result.isSuccess) {
            eventsLive.value = ChatEvent.MessageDeleted
        }
    }

    /**
     * Each call launches its own coroutine and collects the returned flow; the converted ChatMenu
     * replaces the current one on every non-empty emission.
     */
    private fun loadMessages(mediaAccess: MediaAccess) {
        viewModelScope.launch {
            val result = runCatching { getMessageListUseCase(chatId, mediaAccess) }
            // Awaited before collection because collect does not return until the flow ends; it
            // runs even if fetching the list failed.
            markAsRead()
            result.exceptionOrNull()?.let { Timber.e(it) }
            result.onSuccess { messages ->
                messages.collect { list ->
                    if (list.isEmpty()) {
                        eventsLive.value = ChatEvent.EmptyChat
                    } else {
                        chatMenuLive.value = chatConverter.convert(list)
                    }
                }
            }
        }
    }

    /**
     * When access is missing, the view is asked to request it and the answer returns through
     * onStorageAccessResult.
     */
    private fun loadMessagesWithStorageAccess() {
        if (storageAccessHelper.hasAccess()) {
            loadMessages(MediaAccess.StorageAccess)
        } else {
            eventsLive.value = ChatEvent.RequestStorageAccess
        }
    }

    /**
     * Called at init and after each successful notification change, so the menu reflects the new
     * setting.
     */
    private fun loadChatMenu() {
        viewModelScope.launch {
            val result = runCatching { getChatMenuUseCase(chatId) }
            result.exceptionOrNull()?.let { Timber.e(it) }
            result.onSuccess { chatMenuStateLive.value = it }
        }
    }

    // Only premium users load messages through storage access.
    private fun loadMessagesForPlan() {
        // A null value, when premium status is not yet known, falls to the no-media branch.
        if (isPremiumLive.value == true) {
            loadMessagesWithStorageAccess()
        } else {
            loadMessages(MediaAccess.None)
        }
    }

    private suspend fun markAsRead() {
        // Failures are only logged so message display continues.
        runCatching { markAsReadUseCase(chatId) }
            .exceptionOrNull()?.let { Timber.e(it) }
    }

    /**
     * Both the flag and a fresh hasAccess check must pass; otherwise the denial event is sent and
     * messages still load without media.
     */
    private fun handleStorageAccessResult(granted: Boolean) {
        if (granted && storageAccessHelper.hasAccess()) {
            loadMessages(MediaAccess.StorageAccess)
        } else {
            eventsLive.value = ChatEvent.StorageAccessDenied
            loadMessages(MediaAccess.None)
        }
    }

    private fun emitNotificationStateChanged(enabled: Boolean) {
        // The title is whatever chatTitleLive holds now, possibly null.
        eventsLive.value = ChatEvent.NotificationStateChanged(chatTitleLive.value, enabled)
    }

    private fun updateNotificationState(enabled: Boolean) {
        viewModelScope.launch {
            val result = runCatching { updatePersonalizedNotificationStateUseCase(chatId, enabled) }
            result.exceptionOrNull()?.let { Timber.e(it) }
            // Events and menu reload happen only after the use case succeeds, so a failed update
            // leaves the UI unchanged.
            if (result.isSuccess) {
                emitNotificationStateChanged(enabled)
                loadChatMenu()
            }
        }
    }

    /**
     * Each call returns a new mediator that starts true and switches to false on the first
     * ChatMenu; an empty chat never sets chatLiveData, so it stays true.
     */
    fun loading(): LiveData<Boolean> {
        val loading = MediatorLiveData<Boolean>()
        loading.value = true
        loading.addSource(chatLiveData) { loading.value = false }
        return loading
    }

    fun onCloseClicked() {
        eventsLive.value = ChatEvent.Close
    }

    fun onRequestStorageAccessClicked() {
        eventsLive.value = ChatEvent.RequestStorageAccess
    }

    /**
     * deleteMessage never throws, so the preference is saved even when the delete failed.
     */
    fun onDeleteStickerConfirmed(messageId: MessageId, neverShowAgain: Boolean) {
        viewModelScope.launch {
            deleteMessage(messageId)
            if (!neverShowAgain) return@launch
            runCatching { saveNeverShowConfirmDialogUseCase(ConfirmDialogType.DeleteSticker) }
                .exceptionOrNull()?.let { Timber.e(it) }
        }
    }

    fun onDeleteTextConfirmed(messageId: MessageId, neverShowAgain: Boolean) {
        viewModelScope.launch {
            deleteMessage(messageId)
            if (!neverShowAgain) return@launch
            runCatching { saveNeverShowConfirmDialogUseCase(ConfirmDialogType.DeleteText) }
                .exceptionOrNull()?.let { Timber.e(it) }
        }
    }

    /**
     * Uses the id carried by the dialog event rather than the field.
     */
    fun onLaunchLineConfirmed(chatId: ChatId) {
        tracker.trackLaunchLine()
        eventsLive.value = ChatEvent.LaunchLine(chatId)
    }

    /**
     * A failed preference read launches directly, the same as shouldShow false, so the user is
     * never blocked by the dialog lookup.
     */
    fun onLaunchLineClicked() {
        viewModelScope.launch {
            val result = runCatching { getShouldShowConfirmDialogUseCase(ConfirmDialogType.LaunchLine) }
            result.exceptionOrNull()?.let {
                Timber.e(it)
                tracker.trackLaunchLine()
                eventsLive.value = ChatEvent.LaunchLine(chatId)
            }
            result.onSuccess { shouldShow ->
                if (shouldShow) {
                    eventsLive.value = ChatEvent.ShowLaunchLineConfirmDialog(chatId)
                } else {
                    tracker.trackLaunchLine()
                    eventsLive.value = ChatEvent.LaunchLine(chatId)
                }
            }
        }
    }

    fun onDisableNotificationClicked() {
        updateNotificationState(false)
    }

    fun onEnableNotificationClicked() {
        updateNotificationState(true)
    }

    fun onPremiumClicked() {
        tracker.trackPremiumClicked()
        eventsLive.value = ChatEvent.ShowPaywall
    }

    fun onFileClicked(filePath: String) {
        eventsLive.value = ChatEvent.OpenFile(filePath)
    }

    /**
     * As with text, a failed preference read deletes without asking.
     */
    fun onDeleteStickerClicked(messageId: MessageId) {
        viewModelScope.launch {
            val result = runCatching { getShouldShowConfirmDialogUseCase(ConfirmDialogType.DeleteSticker) }
            result.exceptionOrNull()?.let {
                Timber.e(it)
                deleteMessage(messageId)
            }
            result.onSuccess { shouldShow ->
                if (shouldShow) {
                    eventsLive.value = ChatEvent.ShowDeleteStickerConfirmDialog(messageId)
                } else {
                    deleteMessage(messageId)
                }
            }
        }
    }

    fun onStickerClicked(bindingModel: StickerBindingModel) {
        // A sticker without a URL is ignored.
        bindingModel.stickerUrl?.let {
            eventsLive.value = ChatEvent.OpenStickerPage(it)
        }
    }

    /**
     * Messages load without media; the denial notice appears only where the platform requires
     * storage access.
     */
    fun onStorageAccessSkipped() {
        loadMessages(MediaAccess.None)
        if (StoragePermissions.requiresStorageAccess()) {
            eventsLive.value = ChatEvent.StorageAccessDenied
        }
    }

    fun onCopyTextClicked(bindingModel: TextBindingModel) {
        bindingModel.text?.let {
            eventsLive.value = ChatEvent.CopyText(it)
        }
    }

    fun onDeleteTextClicked(messageId: MessageId) {
        viewModelScope.launch {
            val result = runCatching { getShouldShowConfirmDialogUseCase(ConfirmDialogType.DeleteText) }
            result.exceptionOrNull()?.let {
                Timber.e(it)
                deleteMessage(messageId)
            }
            result.onSuccess { shouldShow ->
                if (shouldShow) {
                    eventsLive.value = ChatEvent.ShowDeleteTextConfirmDialog(messageId)
                } else {
                    deleteMessage(messageId)
                }
            }
        }
    }

    fun onShareTextClicked(bindingModel: TextBindingModel) {
        bindingModel.text?.let {
            eventsLive.value = ChatEvent.ShareText(it)
        }
    }

    fun onUrlClicked(url: String) {
        if (appPrefsStore.isInAppBrowserEnabled()) {
            eventsLive.value = ChatEvent.OpenUrlInApp(url)
        } else {
            eventsLive.value = ChatEvent.OpenUrlInBrowser(url)
        }
    }

    /**
     * Returns true, which Android long-click listeners treat as consumed.
     */
    fun onStickerLongClicked(bindingModel: StickerBindingModel): Boolean {
        eventsLive.value = ChatEvent.ShowStickerMenu(bindingModel)
        return true
    }

    fun onTextLongClicked(bindingModel: TextBindingModel): Boolean {
        eventsLive.value = ChatEvent.ShowTextMenu(bindingModel)
        return true
    }

    /**
     * A grant loads with FileAccess; a refusal notifies the view and falls back to None.
     */
    fun onFilePermissionResult(granted: Boolean) {
        if (granted) {
            loadMessages(MediaAccess.FileAccess)
        } else {
            eventsLive.value = ChatEvent.FilePermissionDenied
            loadMessages(MediaAccess.None)
        }
    }

    /**
     * A null Uri counts as a refusal; a non-null one is saved before handleStorageAccessResult
     * re-checks hasAccess.
     */
    fun onStorageAccessResult(uri: Uri?) {
        uri?.let {
            storageAccessHelper.saveAccessUri(it)
            handleStorageAccessResult(true)
        } ?: handleStorageAccessResult(false)
    }

    fun onMessagesDisplayed(activity: Activity) {
        // Uses the last converted ChatMenu; with none yet, photos is null and nothing is reported.
        val photos = chatLiveData.value?.items?.filterIsInstance<PhotoBindingModel>()
        val hasPhotos = !photos.isNullOrEmpty()
        if (isPremiumLive.value == true && hasPhotos) {
            revenueCatClient.onPremiumContentShown(activity)
        }
    }

    /**
     * File permission is checked first and its answer arrives through onFilePermissionResult; only
     * without it does storage access or the plan decide the mode.
     */
    fun onScreenShown() {
        if (StoragePermissions.requiresFilePermission()) {
            eventsLive.value = ChatEvent.RequestFilePermission
        } else if (StoragePermissions.requiresStorageAccess()) {
            loadMessagesForPlan()
        } else {
            loadMessages(MediaAccess.None)
        }
    }

    /**
     * Flushes stored analytics, then logs the screen with the referrer from saved state.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        analyticsStore.flush()
        tracker.onResume()
        tracker.logScreen(referrer)
    }
}
