/*
 * Implements SyncConfig over a PrefsDataSource and a dispatcher, and adds no members.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class FeatureCacheRepository(val store: PrefsDataSource, val dispatcher: CoroutineDispatcher) : SyncConfig
