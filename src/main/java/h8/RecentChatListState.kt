package h8

import x5.BlackListedBrand

/** What the recent chat list shows. [blackListedBrand] is the phone's brand when it is one that stops listeners. */
data class RecentChatListState(
    val isLoading: Boolean,
    val chats: List<RecentChat>,
    val isPowerSaveMode: Boolean,
    val blackListedBrand: BlackListedBrand?,
    val isPremiumPhotoTargetEnabled: Boolean,
)
