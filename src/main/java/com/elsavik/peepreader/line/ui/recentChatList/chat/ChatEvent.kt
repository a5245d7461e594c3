package com.elsavik.peepreader.line.ui.recentChatList.chat

import binding.StickerBindingModel
import binding.TextBindingModel
import l6.ChatId
import message.MessageId

/** What ChatViewModel asks its screen to do. */
sealed class ChatEvent {
    object Close : ChatEvent()
    object EmptyChat : ChatEvent()
    object MessageDeleted : ChatEvent()
    object ShowPaywall : ChatEvent()
    object RequestFilePermission : ChatEvent()
    object FilePermissionDenied : ChatEvent()
    object RequestStorageAccess : ChatEvent()
    object StorageAccessDenied : ChatEvent()
    data class NotificationStateChanged(val chatTitle: String?, val enabled: Boolean) : ChatEvent()
    data class ShowLaunchLineConfirmDialog(val chatId: ChatId) : ChatEvent()
    data class LaunchLine(val chatId: ChatId) : ChatEvent()
    data class ShowDeleteTextConfirmDialog(val messageId: MessageId) : ChatEvent()
    data class ShowDeleteStickerConfirmDialog(val messageId: MessageId) : ChatEvent()
    data class ShowTextMenu(val bindingModel: TextBindingModel) : ChatEvent()
    data class ShowStickerMenu(val bindingModel: StickerBindingModel) : ChatEvent()
    data class CopyText(val text: String) : ChatEvent()
    data class ShareText(val text: String) : ChatEvent()
    data class OpenFile(val filePath: String) : ChatEvent()
    data class OpenStickerPage(val url: String) : ChatEvent()
    data class OpenUrlInApp(val url: String) : ChatEvent()
    data class OpenUrlInBrowser(val url: String) : ChatEvent()
}
