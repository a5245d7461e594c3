/*
 * Holds the PurchaseManager as purchases; the class declares no behavior.
 */
package unnamed

class PurchaseEventSource(val purchases: PurchaseManager)
