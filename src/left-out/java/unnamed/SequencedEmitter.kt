/*
 * Wraps a downstream sink so each emitted page gets a new sequence number from the store. The
 * store's state advances only when its pending request carries this emitter's gen and the number
 * is newer than the stored generation. The page is then forwarded with its events tagged by that
 * number.
 */
package unnamed

class SequencedEmitter(
  val s:FlowSink<PagedData<ByteArray>> ,
  val bind:ContentStore ,
  val gen:Long ,
  val projection:Projection
) :
        FlowSink<PagedData<ByteArray>> {
  override suspend fun emit(value:PagedData<ByteArray>) {
    val seq = bind.requestSequence.incrementAndGet()
    val flow = bind.state
    while (true) {
      val old = flow.value as ContentState 
      val pending = old.pendingRequest
      val sameGen = pending != null && pending.id == gen
      val fresh = seq > old.generation
      val next = if (!sameGen || !fresh) {
        old
      } else {
        old.copy(items = ContentStore.withProjection(old.items, projection, seq), generation =seq )
      }
      // Retries when another caller changed the state between the read and this write.
      if (flow.compareAndSet(old, next)) break 
    }
    val stamp = GenerationStamp(seq, null, 0.toByte())
    val mapped = MappedEventFlow(value.events, stamp, 5.toByte())
    s.emit(PagedData(mapped, value.uiReceiver, value.hintReceiver, NoCachedEvent.INSTANCE))
  }
}
