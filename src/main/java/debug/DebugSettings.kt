/*
 * Two independent on/off flags with plain getters and setters, marked JvmStatic so Java calls them
 * on the class.
 */
package debug

/**
 * The debug screen's two switches: whether the debug notification and its channel are on. Kept for
 * the life of the process; both start off.
 */
object DebugSettings {
    /**
     * Volatile makes a write from one thread visible to reads on any other thread, without a lock.
     */
    @Volatile
    private var notificationEnabled = false

    @Volatile
    private var channelEnabled = false

    @JvmStatic
    fun isNotificationEnabled(): Boolean = notificationEnabled

    @JvmStatic
    fun isChannelEnabled(): Boolean = channelEnabled

    @JvmStatic
    fun setNotificationEnabled(enabled: Boolean) {
        notificationEnabled = enabled
    }

    @JvmStatic
    fun setChannelEnabled(enabled: Boolean) {
        channelEnabled = enabled
    }
}
