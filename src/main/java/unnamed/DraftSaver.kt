package unnamed

import com.elsavik.peepreader.line.infra.db.dao.DraftDao
import java.time.Clock
import kotlinx.coroutines.CoroutineDispatcher

/** Saves the reply draft of a chat. */
class DraftSaver(val draftDao: DraftDao, val clock: Clock, val dispatcher: CoroutineDispatcher)
