package state

/** Whether the About screen's debug switch shows premium on. */
data class SubscriptionState(val isSubscribing: Boolean)
