package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class AdSourceRepository(
    val consent: ChatDatabaseHolder,
    val environment: AdEnvironment,
    val articles: ArticleRepository,
    val dispatcher: CoroutineDispatcher,
)
