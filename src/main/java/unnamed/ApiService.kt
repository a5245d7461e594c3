/*
 * Bundles the auth store, the time source and the dispatcher for API calls.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class ApiService(val auth: AuthStore, val time: TimeProvider, val dispatcher: CoroutineDispatcher)
