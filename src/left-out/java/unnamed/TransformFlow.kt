/*
 * Collects the source through a wrapper chosen by mode. Mode 0 uses Mapper0 with byte 4, mode 1
 * uses FlowMapper with byte 2, and any other mode uses FlowMapper with byte 24.
 */
package unnamed

class TransformFlow(
    val source: UpstreamFlow,
    val mode: Byte
) : Flow3 {
    override suspend fun collect(collector: FlowCollector) {
        when (mode.toInt()) {
            0 ->
                source.collect(
                    Mapper0(
                        collector,
                        4.toByte()
                    )
                )

            1 -> source.collect(
                FlowMapper(
                    collector,
                    2.toByte()
                )
            )

            else ->
                source.collect(
                    FlowMapper(
                        collector,
                        24.toByte()
                    )
                )
        }
    }
}
