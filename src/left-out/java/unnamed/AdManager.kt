package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

class AdManager(
    val context: Context,
    val network: NetworkClient,
    val api: ApiService,
    val articles: ArticleRepository,
    val adDataSource: AdDataSource,
    val adSourceRepository: AdSourceRepository,
    val user: UserRepository,
    val analytics: AnalyticsTracker,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
)
