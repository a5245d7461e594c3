package unnamed

import com.elsavik.peepreader.line.infra.db.dao.SearchHistoryDao
import java.time.Clock
import kotlinx.coroutines.CoroutineDispatcher

/** The words searched for in the chats. */
class SearchHistoryRepository(val dao: SearchHistoryDao, val clock: Clock, val dispatcher: CoroutineDispatcher)
