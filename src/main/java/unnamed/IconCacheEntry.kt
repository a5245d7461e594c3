package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** Reads the chat icons that [ChatStorage] keeps. */
class IconCacheEntry(val storage: ChatStorage, val dispatcher: CoroutineDispatcher)
