package unnamed

/**
 * The app-state entries of the default preferences (lock, cautions, latest order), read and written
 * by the lock screen, the update feedback and the shortcuts.
 */
class StorageRepository(val store: PrefsDataSource) {

    val isLockEnabled: Boolean
        get() = store.readBoolean("lock_enabled", false)

    fun setLockEnabled(enabled: Boolean) {
        store.putBoolean("lock_enabled", enabled)
    }
}
