package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class ChatSyncWorker(val adDataSource: AdDataSource, val config: SyncConfig, val dispatcher: CoroutineDispatcher)
