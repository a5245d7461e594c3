/*
 * Four unrelated coroutine bodies share one three-argument suspend-lambda class, and the kind byte
 * set in each constructor chooses which one runs. invoke works as a factory: it builds a fresh
 * instance of the same kind from the captured values, puts the per-call arguments in scope and
 * now, and starts invokeSuspend with unit. Kinds 0 and 1 turn a search text into a flow of message
 * results and pass it to h13.j0 with the collector. Kind 2 wraps a pointer scope and calls a
 * captured block. Every other kind turns a Throwable into a LoadAdError for a listener. The
 * resumed flag records that the body has started, so a later entry only handles the incoming
 * result.
 */
package unnamed

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class AdSignalCoroutine : g18, t93 {
    /**
     * kind picks the body, and first and second hold values captured at construction. scope and
     * now hold the arguments of one invocation, and kinds 0 and 1 set both to null once they are
     * read.
     */
    val kind: Byte; val first: Any?; val second: Any?; var resumed: Boolean = false; var scope: Any? = null; var now: Any? = null

    /**
     * In the kind 3 constructor the source goes into now, not first, and invoke reads it back from
     * now when it copies the instance.
     */
    constructor(source: ads_mobile_sdk.g03?, context: fm1?, listener: n47?, completion: cl1?) : super(3, completion) { kind = 3; now = source; first = context; second = listener }

    /**
     * This constructor is for kind 2 only; kinds 0 and 1 are built through the general constructor
     * below.
     */
    constructor(block: t93?, owner: xk3?, completion: cl1?) : super(3, completion) { kind = 2; first = block; second = owner }

    constructor(kind: Byte, completion: cl1?, first: Any?, second: Any?) : super(3, completion) { this.kind = kind; this.first = first; this.second = second }

    /**
     * p1 is the receiver (a collector or pointer scope), p2 the value and p3 the continuation. For
     * the error form, p2 is the Throwable and is kept in scope, while p1 is ignored. Each call
     * builds a new coroutine instead of reusing this one, so the same captured values can be
     * invoked many times.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = ko8.a
        return when (kind) {
            0.toByte() -> { val collector = p1 as y03?; val completion = p3 as cl1?; val coroutine = AdSignalCoroutine(0, completion, first as ValueHolder?, second as ConversationId?); coroutine.scope = collector; coroutine.now = p2; coroutine.invokeSuspend(unit) }
            1.toByte() -> { val collector = p1 as y03?; val completion = p3 as cl1?; val coroutine = AdSignalCoroutine(1, completion, first as MessageSearchSource?, second as ConversationRoute?); coroutine.scope = collector; coroutine.now = p2; coroutine.invokeSuspend(unit) }
            2.toByte() -> { val pointerScope = p1 as ld7?; val position = p2 as km3?; val completion = p3 as cl1?; val coroutine = AdSignalCoroutine(first as t93?, second as xk3?, completion); coroutine.scope = pointerScope; coroutine.now = position; coroutine.invokeSuspend(unit) }
            else -> { val error = p2 as Throwable?; val completion = p3 as cl1?; val coroutine = AdSignalCoroutine(now as ads_mobile_sdk.g03?, first as fm1?, second as n47?, completion); coroutine.scope = error; coroutine.invokeSuspend(unit) }
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when the downstream call suspends. Otherwise it returns unit, or
     * the block's own result for kind 2.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = ko8.a
        val suspended = qm1.COROUTINE_SUSPENDED
        return when (kind) {
            0.toByte() -> {
                val collector = scope as y03?
                val query = now
                val wasResumed = resumed
                // On a resume the body has already passed its only suspension point, so the
                // incoming result goes to sia.a0 and unit is returned.
                if (wasResumed) {
                    if (wasResumed) {
                        sia.a0(result)
                    } else {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    sia.a0(result)
                    // now holds the search text set by invoke, and the repository is unwrapped
                    // from the ValueHolder captured in first.
                    val text = query as String
                    val repository = (first as ValueHolder).value as MessageRepository
                    val conversationId = second as ConversationId?
                    val flow: x03
                    // Blank queries never reach the database.
                    if (nw7.X(text)) {
                        flow = l41(0, 5.toByte())
                    } else {
                        val strings = repository.queryStrings()
                        val dao = repository.dao
                        // Escape the LIKE wildcards so the query is matched literally.
                        val escaped = uw7.G(uw7.G(uw7.G(text, "\\", "\\\\", false), "%", "\\%", false), "_", "\\_", false)
                        val daoImpl = dao as MessageDaoImpl
                        // The six values from queryStrings follow the conversation id and the
                        // escaped text in their declared order, so that order must match the
                        // parameters of MessageSearchCallable.
                        flow = v04.u(qe9.q(daoImpl.database, false, arrayOf("message"), MessageSearchCallable(conversationId, escaped, strings.first, strings.second, strings.third, strings.fourth, strings.fifth, strings.sixth, 0)), repository.dispatcher)
                    }
                    // Fields are cleared and resumed is set before the call, because a suspension
                    // returns straight out and the next entry has to take the resumed branch.
                    scope = null
                    now = null
                    resumed = true
                    if (h13.j0(collector, flow, this) == suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            1.toByte() -> {
                val collector = scope as y03?
                val query = now
                val wasResumed = resumed
                if (wasResumed) {
                    if (wasResumed) {
                        sia.a0(result)
                    } else {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    sia.a0(result)
                    val text = query as String
                    val source = first as MessageSearchSource
                    // The conversation id is rebuilt from the route's conversation instead of
                    // being captured directly.
                    val id = (second as ConversationRoute).conversation.id
                    val conversationId = ConversationId(id)
                    val repository = source.repository as MessageRepository
                    val flow: x03
                    // As in kind 0, text for which nw7.X is true yields a single fixed value built
                    // without touching the repository.
                    if (nw7.X(text)) {
                        val emptyList = cm2.a
                        val event = ct5(emptyList)
                        val events = l41(event, 5.toByte())
                        val callback = zn5(9.toByte())
                        val firstReceiver = cv5.e
                        val secondReceiver = cv5.f
                        val data = cv5(events, firstReceiver, secondReceiver, callback)
                        flow = l41(data, 5.toByte())
                    } else {
                        // Non-blank text goes through a paging factory that captures the
                        // repository, the conversation id and the text, and its page flow is
                        // paired with the repository's dispatcher.
                        val config = rq2(false, 58)
                        val factory = PagedSearchLambda(repository, conversationId, text, 12.toByte())
                        val wrapped = uo(factory, null, 1.toByte())
                        val pages = lt5(wrapped, null, config).f
                        flow = v04.u(ca(pages, 14.toByte()), repository.dispatcher)
                    }
                    // Both branches go through the same ca mapping and are paired with
                    // source.dispatcher before they reach the collector.
                    val mapped = v04.u(ca(flow, 17.toByte()), source.dispatcher as hm1?)
                    scope = null
                    now = null
                    resumed = true
                    if (h13.j0(collector, mapped, this) == suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            2.toByte() -> {
                // Unlike the other kinds, kind 2 returns the block's own result, both when the
                // block completes at once and when it later resumes with result.
                val wasResumed = resumed
                var output: Any?
                if (wasResumed) {
                    if (wasResumed) {
                        sia.a0(result)
                        output = result
                    } else {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        output = null
                    }
                } else {
                    sia.a0(result)
                    val pointerScope = scope as ld7?
                    val position = now as km3?
                    val block = first as t93
                    val context = (second as xk3).d
                    // Before the block sees the pointer scope, it is wrapped together with the d
                    // value of the captured owner, and position is passed unchanged.
                    val wrapped = dd7(pointerScope, context)
                    scope = null
                    resumed = true
                    output = block.invoke(wrapped, position, this)
                    if (output == suspended) {
                        output = suspended
                    }
                }
                output
            }
            else -> {
                // The Throwable stored by invoke becomes the code and message of a LoadAdError. A
                // block carrying that error and the listener is then passed to sia.e0 with the
                // captured context.
                val wasResumed = resumed
                if (wasResumed) {
                    if (wasResumed) {
                        sia.a0(result)
                    } else {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    sia.a0(result)
                    val error = scope as Throwable?
                    val failure = ads_mobile_sdk.j11(0, null, error, 6)
                    // The code is taken from the d field of the wrapped failure, and the message
                    // is taken from the failure as a whole; a null error is still wrapped.
                    val code = ki9._d(failure.d)
                    val message = d83.b(failure)
                    val loadAdError = LoadAdError(code, message, null)
                    val context = first as fm1?
                    val listener = second as n47?
                    val block = ads_mobile_sdk.yz2(loadAdError, listener, null, 1.toByte())
                    resumed = true
                    if (sia.e0(context, block, this) == suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
        }
    }
}
