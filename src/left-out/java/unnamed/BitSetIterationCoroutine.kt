package unnamed

/**
 * Emits every value contained in an [IdBitSet]: first the values below its bit range,
 * then the set bits of the lower word, then the set bits of the upper word.
 */
class BitSetIterationCoroutine(
    private val idSet: IdBitSet
) {
    suspend fun run(collector: FlowCollector2) {
        val belowBound = idSet.belowBound
        if (belowBound != null) {
            for (value in belowBound) {
                collector.emit(value)
            }
        }

        // Bits are emitted in ascending order; upper-word bit i is lowerBound + 64 + i, e.g.
        // lowerBound 100 with upper bit 3 emits 167.
        if (idSet.lowerBits != 0L) {
            for (index in 0 until 64) {
                if ((idSet.lowerBits and (1L shl index)) != 0L
                ) {
                    collector.emit(idSet.lowerBound + index)
                }
            }
        }

        // A zero word is skipped without scanning its 64 bits.
        if (idSet.upperBits == 0L) {
            return
        }

        for (index in 0 until 64) {
            if (((1L shl index) and idSet.upperBits) != 0L
            ) {
                collector.emit(idSet.lowerBound + index + 64L)
            }
        }
    }

}
