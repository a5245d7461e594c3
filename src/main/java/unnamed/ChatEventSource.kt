/*
 * Holds the purchase manager that the chat event source is built on.
 */
package unnamed

class ChatEventSource(val purchases: PurchaseManager)
