/*
 * Runs each value emitted into a FlowMapper through one fixed branch, chosen by its kind byte.
 * That branch casts the value to the type it expects, then forwards a converted form to the
 * wrapped collector, forwards the value unchanged only when a condition holds, or drops it. Since
 * kind is fixed at construction, one instance applies the same rule to every value. A value of the
 * wrong type makes the cast throw rather than being skipped, except in branch 16.
 */
package unnamed

import com.revenuecat.purchases.CustomerInfo
import kotlinx.collections.immutable.toPersistentMap

/**
 * Flow collector that maps or filters each incoming value according to [kind]
 * before passing it on to [collector].
 */
class FlowMapper(
    val collector: ValueEmitter,
    val kind: Byte,
) : ValueEmitter {
    /**
     * Each call emits at most one value downstream; branches that filter simply finish without
     * calling the collector.
     */
    @Suppress("UNCHECKED_CAST", "NestedBlockDepth")
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Only entries whose item is a MapItemValue survive, unwrapped to their value; for
                // example {a: MapItemValue(1), b: another item} becomes {a: 1}. LinkedHashMap
                // keeps the source's iteration order in the result.
                val source = value as Map<MapKey, MapItem>
                val out = LinkedHashMap<MapKey, Any?>()
                for ((key, item) in source) {
                    if (item is MapItemValue) out[key] = item.value
                }
                collector.emit(out.toPersistentMap())
            }

            1 -> collector.emit(PayloadWrapper((value as WrappedSource).payload))
            // Any state other than Open is dropped.
            2 -> if (value as FlowState == FlowState.Open) collector.emit(value)
            3 -> collector.emit((value as RewardSnapshot).state)
            // A null content emits nothing.
            4 -> (value as ContainerState).content?.let { collector.emit(it) }
            5 -> collector.emit((value as SetHolder).items)
            6 -> {
                val source = value as List<IconEntry>
                val mapped = source.map { IconItem(it.icon, it.index) }
                collector.emit(mapped)
            }
            // A null Long is forwarded as null, not dropped.
            7 -> collector.emit((value as Long?)?.let { LongValue(it) })
            8 -> {
                val src = value as SettingsSnapshot
                val map = SnapshotTransform(2, null, 8)
                val mapped = SuspendBinding(src.flow, map, 5)
                collector.emit(
                    SettingsSnapshot(mapped, src.receiver, src.callback, FallbackSettings.Default),
                )
            }

            9 -> collector.emit((value as TextHolder).text)
            10 -> collector.emit((value as TextHolder).text)
            11 -> collector.emit(SnapshotUtils.withTransform(value as SettingsSnapshot, SnapshotTransform(2, null, 9)))
            // Only false passes; true is dropped.
            12 -> if (!(value as Boolean)) collector.emit(value)
            13 ->
                collector.emit(
                    (value as Set<*>).contains(NotificationKind.PersonalizedNotification),
                )
            14 ->
                collector.emit(SnapshotUtils.withTransform(value as SettingsSnapshot, SnapshotTransform(2, null, 11)))
            15 ->
                collector.emit(SnapshotUtils.withTransform(value as SettingsSnapshot, SnapshotTransform(2, null, 12)))
            // Uses an is check, so values of other types are dropped instead of throwing.
            16 -> if (value is PurchaseResult) collector.emit(value)
            17 -> collector.emit((value as PurchaseResult).customerInfo)
            18 ->
                collector.emit(!(value as CustomerInfo).allPurchasedProductIds.isEmpty())
            19 -> {
                val state = value as RewardState
                val reward = state.reward
                collector.emit(RewardInfo(reward?.expiresAt, state.status))
            }
            20 -> {
                // The cast only checks the type; the emitted Unit carries nothing from the value.
                value as RewardInfo
                collector.emit(Unit)
            }
            21 -> {
                val evaluation = value as RewardEvaluation
                val state = evaluation.state
                val metadata = evaluation.details
                // canClaim needs both a PendingRewardState and a Pending status; either alone
                // gives false.
                collector.emit(
                    RewardSnapshot(
                        state = state,
                        canClaim = state is PendingRewardState && metadata.status == RewardStatus.Pending,
                        expiresAt = metadata.reward?.expiresAt,
                    ),
                )
            }
            22 -> collector.emit((value as AvailabilityState) == AvailabilityState.Available)
            23 -> collector.emit(
                (value as List<NamedTimestamp>).mapNotNull { entry ->
                    entry.word.trim().takeIf { it.isNotEmpty() }?.let { SearchWord(it) }
                        ?: run {
                            // The return leaves emit itself, not just the lambda, so a single
                            // blank word cancels emission of the whole list, including its valid
                            // entries.
                            FatalLog.fail("search_history.word must not be blank")
                            return
                        }
                },
            )
            else -> {
                // Reached for every kind outside 0 to 23, including negative bytes.
                val packed = (value as Timestamp).packedValue
                // 0x7FC000007FC00000: both halves hold Float NaN bits, marking an unset value
                if (packed != 9205357640488583168L && !Timestamp.isEmpty(packed)) {
                    collector.emit(value)
                }
            }
        }
    }
}
