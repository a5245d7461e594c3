package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class SyncRepository(val network: NetworkClient, val api: ApiService, val dispatcher: CoroutineDispatcher)
