/*
 * LiveData whose value is a Room query result, recomputed when the observed tables change.
 * onActive adds it to the owner's set and launches refresh on the database scope; the first
 * refresh registers the table observer with the invalidation tracker. needsRefresh marks stale
 * data, computing lets only one computation run at a time, and started makes observer registration
 * happen once.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class DatabaseLiveData(
    private val database: RoomDatabase,
    private val owner: ConfigBundle,
    private val inTransaction: Boolean,
    tableNames: Array<String>,
    private val computeValue: ContentFunction,
) : LiveData<Any?>() {
    private val observer = TableObserver(tableNames, this)
    private val needsRefresh = AtomicBoolean(true)
    private val computing = AtomicBoolean(false)
    private val started = AtomicBoolean(false)

    /**
     * In compatibility mode, queries run on the database's transaction or query context, chosen by
     * inTransaction; otherwise the launch adds nothing to the scope's own context.
     */
    private val queryContext: CoroutineContext =
        if (database.inCompatibilityMode()) {
            if (inTransaction) {
                database.transactionContext
            } else {
                database.queryContext
            }
        } else {
            EmptyCoroutineContext
        }

    @Suppress("UNCHECKED_CAST")
    override fun onActive() {
        (owner.liveDataSet as MutableSet<DatabaseLiveData>).add(this)
        database.coroutineScope.launch(queryContext) { refresh() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onInactive() {
        (owner.liveDataSet as MutableSet<DatabaseLiveData>).remove(this)
    }

    suspend fun refresh() {
        if (started.compareAndSet(false, true)) {
            with(database.invalidationTracker) {
                if (registerObserver(RenamedObserver(this, observer))) {
                    runBlockingTask(SyncTask(this, null, 0))
                }
            }
        }

        var invalid: Boolean
        do {
            invalid = false
            // Only one caller computes at a time; a caller that loses this flag returns at once.
            if (!computing.compareAndSet(false, true)) {
                return
            }

            var value: Any? = null

            try {
                // The query repeats while invalidations keep arriving, so only the latest value is
                // posted.
                while (needsRefresh.compareAndSet(true, false)) {
                    invalid = true
                    value = try {
                        performQuery(database, true, inTransaction, computeValue)
                    } catch (e: Exception) {
                        throw RuntimeException("Exception while computing database live data.", e)
                    }
                }

                if (invalid) {
                    postValue(value)
                }
            } finally {
                computing.set(false)
            }
            // Invalidations that arrived while computing trigger another pass.
        } while (invalid && needsRefresh.get())
    }
}
