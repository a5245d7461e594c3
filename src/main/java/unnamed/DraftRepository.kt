package unnamed

import com.elsavik.peepreader.line.infra.db.PeepReaderDatabase
import com.elsavik.peepreader.line.infra.db.dao.DraftDao
import com.elsavik.peepreader.line.infra.db.dao.MessageDao
import kotlinx.coroutines.CoroutineDispatcher

/** The reply drafts with the messages they answer. */
class DraftRepository(
    val db: PeepReaderDatabase,
    val draftDao: DraftDao,
    val messageDao: MessageDao,
    val dispatcher: CoroutineDispatcher,
)
