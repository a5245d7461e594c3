package com.elsavik.peepreader.line.ui.main.notice

/** The main screen's notice steps, in the order they run; Done has no next step. */
enum class NoticeStep {
    Consent, NotificationListener, FirstLaunch, PostNotification, UpdatedDialog, ReviewDialog, InAppReview, Done;

    fun next(): NoticeStep? = entries.getOrNull(ordinal + 1)
}

/** What the notice flow asks the screen to show or tells it. */
sealed class NoticeEvent {
    object ShowConsentForm : NoticeEvent()
    object ConsentSelected : NoticeEvent()
    data class ShowNotificationListenerSettings(val isOldUser: Boolean) : NoticeEvent()
    object ShowFirstLaunchNotice : NoticeEvent()
    object RequestPostNotification : NoticeEvent()
    object ShowUpdatedDialog : NoticeEvent()
    object ShowReviewDialog : NoticeEvent()
}
