/*
 * Chooses a background job by the task byte's numeric value, running 0 and 2 on their component's
 * dispatcher; any value other than 0 to 3, negatives included, falls to the entitlement check.
 */
package unnamed

import kotlinx.coroutines.withContext

/** Runs one of the background tasks of [actionState]; failures are logged instead of thrown. */
internal suspend fun runAction(
    task: Byte,
    actionState: ActionState,
) {
    when (task.toInt()) {
        0 -> runCatching {
            val repository = actionState.dataRepository
            val profile = actionState.profile
            withContext(repository.dispatcher) { repository.sync(profile) }
        }.onFailure {
            ErrorLogger.log(it)
            // Only jobs 0 and 3 also send failures to the crash reporter; the others only log.
            actionState.crashReporter.report(it)
        }
        1 -> runCatching {
            actionState.remoteSync.sync()
        }.onFailure {
            ErrorLogger.log(it)
        }
        2 -> runCatching {
            val store = actionState.localStore
            withContext(store.dispatcher) { store.refresh() }
        }.onFailure {
            ErrorLogger.log(it)
        }
        3 -> runCatching {
            actionState.billingSync.restore()
        }.onFailure {
            ErrorLogger.log(it)
            actionState.crashReporter.report(it)
        }
        else -> runCatching {
            // Only this branch emits anything: on success it posts the result tagged with the
            // account id read from settings at that moment, and on failure nothing is posted.
            actionState.entitlementChecker.check(actionState.profile)
        }.onFailure {
            ErrorLogger.log(it)
        }.onSuccess { isEntitled ->
            actionState.events.post(
                EntitlementResult(actionState.settings.state.value.accountId, isEntitled)
            )
        }
    }
}
