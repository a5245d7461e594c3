package z9

import androidx.room.InvalidationTracker
import com.elsavik.peepreader.line.infra.db.PeepReaderDatabase
import com.elsavik.peepreader.line.infra.db.entity.RecentChatEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The recent chat list, newest first, read again each time the chat or message table changes.
 * [randomIndex] is the slot the list's native ad would take; the list has no ad rows in this build.
 */
class GetRecentChatListUseCase(private val database: PeepReaderDatabase) {

    operator fun invoke(@Suppress("UNUSED_PARAMETER") randomIndex: Int): Flow<List<RecentChatEntity>> =
        callbackFlow {
            val observer = object : InvalidationTracker.Observer(arrayOf("chat", "message")) {
                override fun onInvalidated(tables: Set<String>) {
                    trySend(Unit)
                }
            }
            trySend(Unit)
            database.invalidationTracker.addObserver(observer)
            awaitClose { database.invalidationTracker.removeObserver(observer) }
        }.conflate().map { database.peepReaderDao().recentChats() }.flowOn(Dispatchers.IO)
}
