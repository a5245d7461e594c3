/*
 * Builds a snapshot of rule dimensions by asking each provider, in list order, for values at one
 * shared evaluation date. It merges them into a single map, then adds custom variables under
 * "custom". The first provider exception or merge conflict ends the run as a failed Result. The
 * app user id is read before and after collection, so a snapshot taken across a user switch is
 * rejected.
 */
package com.revenuecat.purchases.common.localrules

import com.revenuecat.purchases.common.DateProvider
import com.revenuecat.purchases.common.DefaultDateProvider
import com.revenuecat.purchases.rules.Value
import java.util.concurrent.CancellationException

internal class RulesDimensionResolver(
    private val providers: List<RulesDimensionProvider>,
    private val currentAppUserId: () -> String,
    private val dateProvider: DateProvider = DefaultDateProvider(),
) {
    suspend fun snapshot(
        customVariables: Map<String, RulesDimensionValue> = emptyMap(),
    ): Result<RulesDimensionSnapshot> {
        // Captured before any provider runs, so the final check can detect a switch during
        // collection.
        val evaluatedForAppUserId = currentAppUserId()
        val evaluationDate = dateProvider.now
        // Holds the evaluation date in epoch milliseconds and is in the map before any provider
        // value is merged.
        val values = mutableMapOf<String, Value>("evaluated_at" to Value.IntValue(evaluationDate.time))

        providers.forEach { provider ->
            val returnedValues = try {
                provider.dimensions(evaluationDate)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                return Result.failure(
                    RulesDimensionResolutionException.ProviderFailed(
                        providerName = provider.name,
                        reason = exception.message ?: exception.toString(),
                    ),
                )
            }
            // A non-null conflict aborts the snapshot, and the partly merged values are dropped.
            val conflict = addRootDimensions(values, returnedValues)
            if (conflict != null) {
                return Result.failure(conflict)
            }
        }
        val customConflict = addNestedDimensions(values, "custom", customVariables)
        if (customConflict != null) {
            return Result.failure(customConflict)
        }
        // The snapshot is discarded if the user switched while providers were running.
        if (currentAppUserId() != evaluatedForAppUserId) {
            return Result.failure(RulesDimensionResolutionException.AppUserChanged())
        }

        return Result.success(
            RulesDimensionSnapshot(values = values, evaluationDate = evaluationDate),
        )
    }

}
