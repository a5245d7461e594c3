package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher the lock screen's UI state is mapped on. */
class ClickInfo(val dispatcher: CoroutineDispatcher)
