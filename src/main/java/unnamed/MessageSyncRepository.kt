package unnamed

import com.elsavik.peepreader.line.infra.db.dao.ChatDao
import com.elsavik.peepreader.line.infra.db.dao.PeepReaderDao
import kotlinx.coroutines.CoroutineDispatcher

/** Reads the recent chat list across the chat and message tables. */
class MessageSyncRepository(
    val messageDao: PeepReaderDao,
    val chatDao: ChatDao,
    val storage: ChatStorage,
    val dispatcher: CoroutineDispatcher,
)
