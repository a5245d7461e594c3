/*
 * Coroutine body with three inputs that emits chat rows with native ads inserted into a collector.
 * invoke builds a fresh instance holding the collector and item, then runs invokeSuspend. The
 * first pass builds a chat flow from message-table and chat-table queries joined by
 * ChatFlowTransform on the repository context. It then hands that flow and promoRepository to dj.m
 * together with a NativeAdInserter made from item, keys and limit. A resume only applies sia.a0 to
 * the result and returns unit.
 */
package unnamed

class ChatMessageSender(
    cl: cl1?,
    val dependencies: ChatDependencies,
    val promoRepository: x03,
    val keys: Set<*>,
    val limit: Int
) : g18(3, cl), t93 {
    /**
     * Set true before the combining call, so a later resume skips the setup and finishes.
     */
    var resumed: Boolean = false
    /**
     * collector and item are copied into locals first and cleared before suspending.
     */
    var collector: y03? = null
    var item: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as y03?
        p3 as cl1?
        val next = ChatMessageSender(p3, dependencies, promoRepository, keys, limit)
        next.collector = p1
        next.item = p2
        return next.invokeSuspend(ko8.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val collector = this.collector
        val item = this.item
        val wasResumed = this.resumed
        val unit = ko8.a
        if (wasResumed) {
            if (!this.resumed) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            sia.a0(result)
        } else {
            sia.a0(result)
            // item must be an AdViewState or null, otherwise ClassCastException.
            val promo = item as AdViewState?
            val deps = this.dependencies
            val repository = deps.repository as ChatRepository
            // The query arguments name the message and chat tables of each DAO's database. u23
            // joins the two queries with ChatFlowTransform, and v04.u applies repository.context.
            val messages = qe9.q((repository.messageDao as MessageDaoImpl).database, false, arrayOf("message"), MessageQueryCallable(5.toByte()))
            val chats = qe9.q((repository.chatDao as ChatDaoImpl).database, false, arrayOf("chat"), ChatQueryCallable(11.toByte()))
            val transform = ChatFlowTransform(repository, null, 2.toByte())
            val combined = u23(messages, chats, transform)
            val chatFlow = v04.u(combined, repository.context)
            val limit = this.limit
            val keys = this.keys
            val inserter = NativeAdInserter(promo, deps, keys, limit, null)
            this.collector = null
            this.item = null
            this.resumed = true
            // When the collector is a tb8, its field a is thrown before any combining starts,
            // after resumed was already set.
            if (collector is tb8) {
                throw (collector as tb8).a
            }
            // Combines the chat flow with the promo flow and emits into the collector.
            val flows = arrayOf<x03>(chatFlow, this.promoRepository)
            // If dj.m finishes without suspending, unit is returned at once; otherwise the
            // suspension marker is.
            val outcome = dj.m(this, collector, q60.e, FlowTransformLambda(inserter, null, 4.toByte()), flows)
            val suspended = qm1.COROUTINE_SUSPENDED
            if (outcome != suspended) {
                return unit
            }
            return suspended
        }
        return unit
    }
}
