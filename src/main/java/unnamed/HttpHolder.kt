package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient

/** The HTTP client that downloads sticker images. */
class HttpHolder(val http: OkHttpClient, val dispatcher: CoroutineDispatcher)
