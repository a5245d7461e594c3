package unnamed

import timber.log.Timber

/** The app's log tree: each log line goes to Logcat, tagged with the calling class. */
class SearchParserTree(private val parser: SearchParser) : Timber.DebugTree()
