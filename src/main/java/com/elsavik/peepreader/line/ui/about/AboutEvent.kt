package com.elsavik.peepreader.line.ui.about

/** What the About screen's customer fetch reports: loading, the customer's id, none, or a failure. */
sealed interface AboutEvent {
    data object Loading : AboutEvent

    data class Success(val value: String) : AboutEvent

    data object Empty : AboutEvent

    data class Error(val error: Throwable) : AboutEvent
}
