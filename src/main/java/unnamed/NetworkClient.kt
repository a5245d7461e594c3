/*
 * Only holds a PurchaseManager and a dispatcher, and declares no methods.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class NetworkClient(val purchases: PurchaseManager, val dispatcher: CoroutineDispatcher)
