/*
 * Builds the help screen's state and records whether the screen was opened from one of two app
 * shortcut sources. The init block reads the route source once; when it is a shortcut source, it
 * logs an analytics event and sets a user property. uiState maps shortcutState through a mapping
 * flow on the background dispatcher and shares it while subscribed, stopping five seconds after
 * the last subscriber leaves. sendSnapshot reads stored counters, the latest order id and the
 * subscription status, then offers them as one snapshot to the event channel the screen collects.
 */
package unnamed

import java.util.Locale

class AppShortcutViewModel(
    val args: HelpRoute,
    dispatchers: AppDispatchers,
    val userStats: PrefsRepository,
    val orderStore: StorageRepository,
    val subscription: SubscriptionStatus,
    userRepository: UserRepository,
) : BaseViewModel() {

    val isShortcut: Boolean

    val isContactShortcut: Boolean

    val shortcutState =
        FlowFactory.mutableStateFlow(ShortcutUiModel(true))

    val eventChannel = ChannelFactory.create(Int.MAX_VALUE, null, null, 6)
    val events = FlowConversions.receiveAsFlow(eventChannel)

    val uiState = StateFlows.stateIn(
        FlowOps.flowOn(
            MappedStateFlow(
                shortcutState,
                9.toByte()
            ), dispatchers.background
        ),
        ViewModelScopes.scopeOf(this),
        WhileSubscribedPolicy(5000L, Long.MAX_VALUE),
        ShortcutUiState(true)
    )

    init {
        val routeSource: String? = args.source
        // Any other source, including null, leaves shortcutSource null, so both isShortcut and
        // isContactShortcut end up false.
        val shortcutSource = if (routeSource == "app_shortcut_help" || routeSource == "app_shortcut_contact") routeSource else null
        val fromShortcut = shortcutSource != null

        isShortcut = fromShortcut
        isContactShortcut = shortcutSource == "app_shortcut_contact"
        if (shortcutSource != null) {
            val eventName = "APP_SHORTCUT_TAPPED".lowercase(Locale.ROOT)
            userRepository.logEvent(MapBuilders.mapOf(ValuePair("from", shortcutSource)), eventName)
            userRepository.analytics().setProperty("used_app_shortcut", shortcutSource)
        }
    }

    fun sendSnapshot() {
        val stats = userStats
        // The -1 default marks that no install time was stored yet.
        val installedTime = stats.prefs.preferences().getLong("installed_time", -1L)
        val sessionCount = stats.sessionCount()
        val totalNewMessageCount = stats.prefs.preferences().getLong("total_new_message_count", 0L)
        val latestOrderId = orderStore.prefs.preferences().getString("latest_order_id", null)
        val subscriptionActive = subscription.isActive()
        val snapshot = ShortcutSnapshot(
            installedTime,
            sessionCount,
            totalNewMessageCount,
            latestOrderId,
            subscriptionActive,
            isShortcut
        )
        eventChannel.offer(snapshot)
    }
}
