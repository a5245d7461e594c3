/*
 * Reads a store snapshot of data hash, version and data. When the caller already holds the lock it
 * reads directly; otherwise it goes through the coordinator's read path. On a CorruptionException
 * the store's corruption handler supplies replacement data, which is written the same way
 * (directly, or through the coordinator's write path), and a snapshot of that replacement is
 * returned.
 */
package unnamed

import androidx.datastore.core.CorruptionException

internal object DataStoreMigrationCoroutine {

    suspend fun readOrRecover(
        holdsLock: Boolean,
        store: StoreHandle,
        versionOf: suspend (Boolean) -> Int
    ): StoreSnapshot {
        try {
            if (holdsLock) {
                val data = ScopedCalls.run(StoreReadTask(store, 1))
                // Null data gives a hash of 0, here and in the recovery snapshot below.
                val hash = data?.hashCode() ?: 0
                val version = versionOf(holdsLock)
                return StoreSnapshot(hash, version, data)
            }
            return store.coordinator().runRead(LockedRead(store, versionOf))
        } catch (ex: CorruptionException) {
            // Replace the corrupted data and read the version that goes with it
            val newData = ValueHolder()
            newData.value = store.corruptionHandler.handle(ex)
            val version = IntHolder()
            try {
                val write = RecoveryWrite(newData, store, version, versionOf, holdsLock)
                if (holdsLock) {
                    write()
                } else {
                    store.coordinator().runWrite(BlockRunner(write, 2))
                }
            } catch (t: Throwable) {
                // A failed recovery write does not replace the corruption error: it is attached as
                // suppressed and the original exception is rethrown.
                ex.addSuppressed(t)
                throw ex
            }
            val data = newData.value
            return StoreSnapshot(data?.hashCode() ?: 0, version.value, data)
        }
    }
}
