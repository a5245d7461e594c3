/*
 * There are two outcomes. Because NotifyDecision is sealed, a when over NotifyAllowed and
 * NotifyBlocked is exhaustive.
 */
package unnamed

/** Whether a captured LINE message is posted again as the app's own notification. */
sealed class NotifyDecision

object NotifyAllowed : NotifyDecision()

/** [personalized] is true when the chat's personalized notification setting turned it off. */
class NotifyBlocked(@JvmField val personalized: Boolean) : NotifyDecision()
