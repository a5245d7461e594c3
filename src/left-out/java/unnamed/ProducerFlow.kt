/*
 * Collects the source through a ForwardingCollector that wraps the downstream collector and the
 * handler. Mode 0 and mode 1 are passed on as they are, and any other mode value is passed on as
 * 2.
 */
package unnamed

class ProducerFlow(
    val source: SourceFlow,
    val handler: CollectHandler,
    val mode: Byte
) : Flow3 {
    override suspend fun collect(collector: FlowCollector) {
        when (mode.toInt()) {
            0 -> source.collect(
                ForwardingCollector(
                    collector,
                    handler,
                    0.toByte()
                )
            )

            1 -> source.collect(
                ForwardingCollector(
                    collector,
                    handler,
                    1.toByte()
                )
            )

            else -> source.collect(
                ForwardingCollector(
                    collector,
                    handler,
                    2.toByte()
                )
            )
        }
    }
}
