/*
 * Packs several unrelated three-argument suspend lambdas into one class, picked by kind. They run
 * a chat block in a scope, wrap a page with a mapper, build chat search results, build the paged
 * message flow for a scroll request, run a block under a linked child job, wrap a pager generation
 * as page data, and emit a fallback session after a store error. invoke copies its arguments into
 * a fresh instance of the same kind and starts invokeSuspend on it. The first invokeSuspend call
 * does the kind's work and sets invoked before the suspending call. A resumed call only rethrows a
 * failure carried in the outcome.
 */
package unnamed

import android.util.Log
import com.elsavik.peepreader.line.R
import java.util.concurrent.atomic.AtomicBoolean

class FlowSessionCoroutine : SuspendLambda3, ThreeArgFunction {
    /**
     * Selects the branch in both invoke and invokeSuspend; kinds 0 to 5 have their own branches
     * and every other value falls to the fallback-session branch.
     */
    val kind: Byte
    /**
     * Set just before the suspending call, so that a later resumption of invokeSuspend skips the
     * work and only checks the outcome.
     */
    var invoked: Boolean = false
    /**
     * Owner object cast per kind: chat controller, page mapper, search source, messages model,
     * scope holder, pager or session store owner.
     */
    val source: Any?
    var first: Any? = null
    var second: Any? = null

    /**
     * Kind 0 constructor: the chat block goes into second and the controller into source; invoke
     * supplies the scope later through first.
     */
    constructor(
        block: Chat,
        controller: ChatController,
        continuation: Continuation2
    ) : super(3, continuation) {
        this.kind = 0
        this.second = block
        this.source = controller
    }

    /**
     * Used by invoke for kinds 4 and 6; kinds 1, 2, 3 and 5 use the next constructor, which takes
     * the continuation first.
     */
    constructor(source: Any?, continuation: Continuation2, kind: Byte)
            : super(3, continuation) {
        this.kind = kind
        this.source = source
    }

    constructor(continuation: Continuation2, source: Any?, kind: Byte)
            : super(3, continuation) {
        this.kind = kind
        this.source = source
    }

    /**
     * Leaves this instance's fields untouched: each branch builds a new coroutine bound to the
     * given continuation, stores receiver and value on it and starts it directly, returning either
     * its result or COROUTINE_SUSPENDED.
     */
    override fun invoke(receiver: Any?, value: Any?, continuation: Any?): Any? {
        val unit = Unit
        when (this.kind.toInt()) {
            0 -> {
                // Kind 0 ignores value; the block and controller come from this instance.
                val scope = receiver as ChatScope
                val cont = continuation as Continuation2
                val coroutine = FlowSessionCoroutine(this.second as Chat, this.source as ChatController, cont)
                coroutine.first = scope
                return coroutine.invokeSuspend(unit)
            }

            1 -> {
                val collector = receiver as FlowCollector2
                val cont = continuation as Continuation2
                val coroutine = FlowSessionCoroutine(cont, this.source as PageMapper, 1.toByte())
                coroutine.first = collector
                coroutine.second = value
                return coroutine.invokeSuspend(unit)
            }

            2 -> {
                val collector = receiver as FlowCollector2
                val cont = continuation as Continuation2
                val coroutine = FlowSessionCoroutine(cont, this.source as ChatSearchSource, 2.toByte())
                coroutine.first = collector
                coroutine.second = value
                return coroutine.invokeSuspend(unit)
            }

            3 -> {
                val collector = receiver as FlowCollector2
                val cont = continuation as Continuation2
                val coroutine = FlowSessionCoroutine(cont, this.source as ChatMessagesModel, 3.toByte())
                coroutine.first = collector
                coroutine.second = value
                return coroutine.invokeSuspend(unit)
            }

            4 -> {
                // Kind 4 takes a job holder as receiver and the block to run as value.
                val holder = receiver as JobScopeHolder
                val block = value as OneArgFunction
                val cont = continuation as Continuation2
                val coroutine = FlowSessionCoroutine(this.source as ScopeContextHolder, cont, 4.toByte())
                coroutine.first = holder
                coroutine.second = block
                return coroutine.invokeSuspend(unit)
            }

            5 -> {
                val collector = receiver as FlowCollector2
                val cont = continuation as Continuation2
                val coroutine = FlowSessionCoroutine(cont, this.source as MessagePager, 5.toByte())
                coroutine.first = collector
                coroutine.second = value
                return coroutine.invokeSuspend(unit)
            }

            else -> {
                // Any kind outside 0 to 5 lands here and creates a kind 6 instance, with value
                // treated as the error that was thrown.
                val collector = receiver as FlowCollector2
                val error = value as Throwable
                val cont = continuation as Continuation2
                val coroutine = FlowSessionCoroutine(this.source as SessionStoreOwner, cont, 6.toByte())
                coroutine.first = collector
                coroutine.second = error
                return coroutine.invokeSuspend(unit)
            }
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when a nested call suspends; otherwise it returns returnValue,
     * which stays Unit except on the early exits that return null.
     */
    override fun invokeSuspend(outcome: Any?): Any? {
        var returnValue: Any? = Unit
        val owner = this.source
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.kind.toInt()) {
            0 -> {
                // Resumption path: throwOnFailure rethrows an exception that the suspended call
                // completed with, otherwise the branch finishes with Unit.
                if (this.invoked) {
                    ResultKt.throwOnFailure(outcome)
                } else {
                    ResultKt.throwOnFailure(outcome)
                    val scope = this.first as ChatScope
                    val block = this.second as Chat
                    val controller = owner as ChatController
                    // The block gets a handle built from the controller and scope; whatever it
                    // returns is dropped in favour of Unit.
                    val handle = ChatScopeHandle(controller, scope, 1.toByte())
                    this.invoked = true
                    if (block.invoke(handle, this) == suspended) return suspended
                }
            }

            1 -> {
                if (this.invoked) {
                    ResultKt.throwOnFailure(outcome)
                } else {
                    ResultKt.throwOnFailure(outcome)
                    val collector = this.first as FlowCollector2
                    val page = this.second as PageData
                    val mapper = owner as PageMapper
                    // The incoming page is wrapped together with the mapper and emitted once.
                    val mapped = MappedPageData(mapper, page)
                    this.invoked = true
                    if (collector.emit(mapped, this) == suspended) return suspended
                }
            }

            2 -> {
                val collector = this.first as FlowCollector2
                val query = this.second
                if (this.invoked) {
                    ResultKt.throwOnFailure(outcome)
                } else {
                    ResultKt.throwOnFailure(outcome)
                    val text = query as String
                    val length = text.length
                    val empty = EmptyResults.instance
                    // Queries under two characters skip the database; for "a" the collector gets
                    // one SearchResult with an empty query string and two empty sections.
                    val resultFlow: Flow2 = if (length < 2) {
                        val sections = SearchSections(empty, empty)
                        val searchResult = SearchResult("", sections)
                        SingleValueFlow(searchResult, 5.toByte())
                    } else {
                        // Longer queries build three database-backed flows: title matches, all
                        // chats and message matches.
                        val repositories = (owner as ChatSearchSource).repositories as SearchRepositories
                        val chatRepository = repositories.chatRepository as ChatRepository
                        val chatDispatcher = chatRepository.dispatcher
                        val chatDao = chatRepository.chatDao

                        // When TextChecks.isBlank reports the text blank, title matches are a
                        // single empty result instead of a query.
                        val titleMatches: Flow2 = if (TextChecks.isBlank(text)) {
                            SingleValueFlow(empty, 5.toByte())
                        } else {
                            // Escape LIKE wildcards before matching
                            val escaped = TextReplace.replace(
                                TextReplace.replace(
                                    TextReplace.replace(text, "\\", "\\\\", false),
                                    "%",
                                    "\\%",
                                    false
                                ),
                                "_",
                                "\\_",
                                false
                            )
                            // The escaped text is bound into the title query. Backslashes are
                            // doubled first so the escapes added for % and _ are not doubled
                            // again; for example 50%_a becomes 50\%\_a.
                            val dao = chatDao as ChatDaoImpl
                            // The table array names chat as the table whose changes re-run the
                            // query and emit fresh rows.
                            val queryFlow = RoomFlows.createFlow(
                                dao.database,
                                false,
                                arrayOf("chat"),
                                EscapedTextQuery(escaped, 3.toByte())
                            )
                            // Row mapping runs on the chat repository's dispatcher.
                            FlowOps.flowOn(ChatRowsMapper(queryFlow, chatRepository, 2.toByte()), chatDispatcher)
                        }

                        // All chats are loaded regardless of the query text, so the combiner can
                        // use the full chat list next to the matches.
                        val allChatsQuery = RoomFlows.createFlow(
                            (chatDao as ChatDaoImpl).database,
                            false,
                            arrayOf("chat"),
                            StaticQuery(11.toByte())
                        )
                        val allChats = FlowOps.flowOn(ChatRowsMapper(allChatsQuery, chatRepository, 0.toByte()), chatDispatcher)

                        val messageRepository = repositories.messageRepository as MessageRepository
                        val messageMatches: Flow2 = if (TextChecks.isBlank(text)) {
                            SingleValueFlow(empty, 5.toByte())
                        } else {
                            // The message search also passes six filter values taken from the
                            // repository's search arguments.
                            val searchArgs = messageRepository.searchArgs()
                            val messageDao = messageRepository.messageDao
                            // Escape LIKE wildcards before matching
                            val escaped = TextReplace.replace(
                                TextReplace.replace(
                                    TextReplace.replace(text, "\\", "\\\\", false),
                                    "%",
                                    "\\%",
                                    false
                                ),
                                "_",
                                "\\_",
                                false
                            )
                            val firstFilter = searchArgs.firstFilter
                            val secondFilter = searchArgs.secondFilter
                            val thirdFilter = searchArgs.thirdFilter
                            val fourthFilter = searchArgs.fourthFilter
                            val fifthFilter = searchArgs.fifthFilter
                            val sixthFilter = searchArgs.sixthFilter
                            val dao = messageDao as MessageDaoImpl
                            val queryFlow = RoomFlows.createFlow(
                                dao.database,
                                false,
                                arrayOf("message"),
                                MessageTextQuery(escaped, firstFilter, secondFilter, thirdFilter, fourthFilter, fifthFilter, sixthFilter)
                            )
                            // Message rows are mapped on the message repository's dispatcher.
                            FlowOps.flowOn(MessageRowsMapper(queryFlow, 2.toByte()), messageRepository.dispatcher)
                        }

                        // combine re-emits a merged value whenever any of the three flows emits,
                        // once each has produced a first value; the merge runs on the
                        // repositories' dispatcher.
                        val combined = FlowOps.flowOn(
                            FlowFactory.combine(
                                titleMatches,
                                allChats,
                                messageMatches,
                                CombineResults(4, null, 1.toByte())
                            ),
                            repositories.dispatcher as Dispatcher
                        )
                        // The combined flow is tagged with the original, unescaped query text.
                        QueryTaggedFlow(combined, text, 1.toByte())
                    }
                    // Cleared before emitAll, which stays suspended for as long as the result flow
                    // keeps emitting.
                    this.first = null
                    this.second = null
                    this.invoked = true
                    // emitAll forwards every value of the chosen flow to the collector until that
                    // flow completes.
                    if (FlowEmitter.emitAll(collector, resultFlow, this) == suspended) return suspended
                }
            }

            3 -> {
                val model = owner as ChatMessagesModel
                val uiState = model.uiState
                val collector = this.first as FlowCollector2
                val request = this.second
                if (this.invoked) {
                    ResultKt.throwOnFailure(outcome)
                } else {
                    ResultKt.throwOnFailure(outcome)
                    // value is a pair of scroll request and load mode; an idle request yields an
                    // empty flow and touches no state.
                    val pair = request as ValuePair
                    val scrollRequest = pair.first as ScrollRequest
                    val loadMode = pair.second as LoadMode
                    val scrollFlow: Flow2 = if (scrollRequest !is IdleScrollRequest) {
                        // Each non-idle request gets a new load id, later stored in the load
                        // ticket and passed to ScrollResultFlow.
                        val loadId = model.loadRequestCounter.incrementAndGet()

                        val jumpSessionId: JumpSessionId?
                        if (scrollRequest is JumpScrollRequest) {
                            val tracker = model.jumpSessions
                            val sessionValue = tracker.counter.incrementAndGet()
                            val trackerState = tracker.state
                            // compareAndSet retry loop: each pass rebuilds from a fresh read, so a
                            // concurrent update to the tracker is not overwritten.
                            while (true) {
                                val current = trackerState.getValue()
                                val sessionState = current as JumpSessionState
                                val sessions = SetOps.plus(sessionState.sessions, JumpSessionId(sessionValue))
                                if (trackerState.compareAndSet(current, JumpSessionState.copyWith(sessionState, sessions, null, 2))) break
                            }
                            // Same retry pattern on uiState; this copy only changes
                            // activeJumpSessions.
                            while (true) {
                                val current = uiState.getValue()
                                val state = current as ChatUiState
                                val updated = ChatUiState.copyWith(
                                    state,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    false,
                                    null,
                                    false,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    false,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    SetOps.plus(state.activeJumpSessions, JumpSessionId(sessionValue)),
                                    Int.MAX_VALUE
                                )
                                if (uiState.compareAndSet(current, updated)) break
                            }
                            jumpSessionId = JumpSessionId(sessionValue)
                        } else {
                            jumpSessionId = null
                        }

                        // The scroll id is drawn after any jump session is registered and is
                        // compared against the last id recorded in the state.
                        val scrollId = model.scrollRequestCounter.incrementAndGet()
                        while (true) {
                            val current = uiState.getValue()
                            var state = current as ChatUiState
                            val previousRequest = state.scrollRequest
                            val phase = state.scrollPhase
                            val sameRequest = previousRequest == scrollRequest
                            val newer = scrollId > state.lastScrollRequestId
                            // The state is rewritten only when it still holds this same request
                            // and the scroll id is newer; otherwise the unchanged value is written
                            // back and the loop ends.
                            if (sameRequest && newer) {
                                var pendingJump = state.pendingJump
                                // In the initial phase, a pending jump to the same message key
                                // gets this session's id; a pending jump for key K plus a jump
                                // request for K in session 7 becomes PendingJump(K, 7).
                                if (phase == InitialScrollPhase.instance && jumpSessionId != null && scrollRequest is JumpScrollRequest && pendingJump != null) {
                                    val pendingKey = pendingJump.messageKey
                                    val requestKey = scrollRequest.messageKey
                                    if (pendingKey == requestKey) {
                                        pendingJump = PendingJump(requestKey, jumpSessionId.value)
                                    }
                                }
                                // The ticket pairs this load id with the jump session, or with
                                // null for non-jump requests.
                                val ticket = LoadTicket(loadId, jumpSessionId)
                                state = ChatUiState.copyWith(
                                    state,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    false,
                                    null,
                                    false,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    false,
                                    null,
                                    ChatMessagesModel.resolveScrollState(phase, scrollRequest, scrollId),
                                    false,
                                    null,
                                    scrollId,
                                    ticket,
                                    pendingJump,
                                    null,
                                    -1912602625
                                )
                            }
                            if (uiState.compareAndSet(current, state)) break
                        }

                        val number: Number?
                        if (scrollRequest != LatestScrollRequest.instance) {
                            if (scrollRequest is JumpScrollRequest) {
                                number = scrollRequest.rowIndex
                            } else {
                                if (scrollRequest !is ResumeScrollRequest && scrollRequest !is IdleScrollRequest) {
                                    Exhaustive.fail()
                                    return null
                                }
                                number = null
                            }
                        } else {
                            number = null
                        }

                        val sources = model.messageSources
                        val chatId = model.chatId
                        val messageRepository = sources.first as MessageRepository

                        // Invariant: a jump request sets both the row index and the session id,
                        // and other requests leave both null.
                        if ((number == null) != (jumpSessionId == null)) {
                            Errors.illegalArgument("targetRowIndex and jumpSessionId must be both null or both non-null")
                            return null
                        }
                        // Shared with the page loader, starting false.
                        val loaded = AtomicBoolean(false)
                        val deduper = RowDeduper(29.toByte())
                        // Load mode ordinal 0 adds a query for photo messages matched with the
                        // localized suffix; ordinal 1 uses no photo query; any other ordinal hits
                        // Exhaustive.fail.
                        val ordinal = loadMode.ordinal
                        val photoQuery: QueryFlow?
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                Exhaustive.fail()
                                return null
                            }
                            photoQuery = null
                        } else {
                            val messageDao = messageRepository.messageDao
                            val suffix = messageRepository.context.getString(R.string.chat__photo_message_suffix)
                            val dao = messageDao as MessageDaoImpl
                            photoQuery = RoomFlows.createFlow(
                                dao.database,
                                false,
                                arrayOf("message"),
                                PhotoMessagesQuery(chatId, suffix, 0.toByte())
                            )
                        }

                        // Pages hold 50 rows, and the flag is set only for a targeted load; with
                        // target row 120 the initial key below is 70, row 30 clamps to 0, and no
                        // target gives null.
                        val pageConfig = PageConfig(number != null, 50)
                        // Start loading one page before the target row
                        val initialKey = if (number != null) Math.max(0, number.toInt() - 50) else null
                        // The loader gets the target row, the jump session and the shared loaded
                        // flag, and the factory creates paging sources from it.
                        val pageLoader = MessagePageLoader(messageRepository, chatId, number, jumpSessionId, loaded, 1.toByte())
                        val sourceFactory = PagingSourceFactory(pageLoader, null, 1.toByte())
                        val pages = MessagePager(sourceFactory, initialKey, pageConfig).flow
                        // Rows are built on the message repository's dispatcher from the pages,
                        // the optional photo query and the row deduper.
                        val rows = FlowOps.flowOn(
                            MessageRowsFlow(pages, messageRepository, chatId, photoQuery, deduper),
                            messageRepository.dispatcher
                        )
                        // The mapping step runs on the dispatcher held in the second slot of
                        // messageSources.
                        val mapped = FlowOps.flowOn(MappedFlow(rows, 16.toByte()), sources.second as Dispatcher)
                        // The result is wrapped with the model, load id and request for use
                        // downstream.
                        ScrollResultFlow(mapped, model, loadId, scrollRequest)
                    } else {
                        EmptyFlow.instance
                    }
                    this.first = null
                    this.second = null
                    this.invoked = true
                    if (FlowEmitter.emitAll(collector, scrollFlow, this) == suspended) return suspended
                }
            }

            // Kind 4 runs the block under a child job of the holder's current job and finishes
            // that child after the block returns.
            4 -> {
                val work: CompletableWork
                if (!this.invoked) {
                    ResultKt.throwOnFailure(outcome)
                    val holder = this.first as JobScopeHolder
                    val block = this.second as OneArgFunction
                    val parent = holder.job
                    val child = ChildJob(parent)
                    // The job from the owner scope's context is expected to be a ParentJob.
                    val element = (owner as ScopeContextHolder).scope.coroutineContext.get(ContextKeys.job)
                    val parentJob = element as ParentJob
                    // Link the child job and the parent job in both directions
                    val handle = parentJob.invokeOnCompletion(JobLinkHandler(child, 20.toByte()))
                    child.invokeOnCompletion(JobLinkHandler(handle, 21.toByte()))

                    // holder.job is replaced by the child before the block runs. If the block
                    // throws, the child is completed with a failure and finished, and the error is
                    // rethrown.
                    val blockResult: Any? = try {
                        holder.job = child
                        this.first = child
                        this.invoked = true
                        block.invoke(this)
                    } catch (error: Throwable) {
                        try {
                            (child as JobBase).completeWith(FailedCompletion(false, error))
                            throw error
                        } finally {
                            (child as JobBase).finish()
                        }
                    }

                    // On suspension the child stays in first, so the resumed call can fetch it,
                    // check the outcome and finish it.
                    if (blockResult == suspended) return suspended
                    work = child
                } else {
                    if (!this.invoked) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                        return returnValue
                    }
                    // If the resumed outcome is a failure, the child is completed with it and
                    // finished before the error propagates.
                    work = this.first as CompletableWork
                    try {
                        ResultKt.throwOnFailure(outcome)
                    } catch (error: Throwable) {
                        try {
                            (work as JobBase).completeWith(FailedCompletion(false, error))
                            throw error
                        } finally {
                            (work as JobBase).finish()
                        }
                    }
                }
                (work as JobBase).finish()
            }

            5 -> {
                // Kind 5 wraps one pager generation as page data and emits it once.
                val pager = owner as MessagePager
                if (this.invoked) {
                    ResultKt.throwOnFailure(outcome)
                } else {
                    ResultKt.throwOnFailure(outcome)
                    val collector = this.first as FlowCollector2
                    val generation = this.second as PageGeneration
                    val events = generation.snapshot.pageEvents
                    // The generation's page events are run through a transform before being
                    // exposed as a flow.
                    val transform = PageEventTransform(2, null, 13.toByte())
                    val transformed = PageEventFlow(events, transform, 3.toByte())
                    val invalidator = pager.invalidator
                    // The pair gives the page data access to the pager's invalidator and the pager
                    // itself.
                    val receiver = MutableValuePair()
                    receiver.second = pager
                    receiver.first = invalidator
                    val snapshot = generation.snapshot

                    // Hints are forwarded to the generation's snapshot, and no cached page events
                    // are supplied.
                    val hints = HintForwarder(snapshot, 9.toByte())
                    val cached = CachedPageEvents.none
                    val pageData = PageData(transformed, receiver, hints, cached)
                    this.invoked = true
                    if (collector.emit(pageData, this) == suspended) return suspended
                }
            }

            else -> {
                // Fallback branch: after a session store error, a new session is generated with
                // null passed as the previous one, logged at debug level and emitted.
                if (this.invoked) {
                    ResultKt.throwOnFailure(outcome)
                } else {
                    ResultKt.throwOnFailure(outcome)
                    val collector = this.first as FlowCollector2
                    val error = this.second as Throwable
                    val storeOwner = owner as SessionStoreOwner
                    val sessionInfo = storeOwner.sessionGenerator.generateNewSession(null)
                    // The fallback record carries only the new session; its other two fields are
                    // null.
                    val fallback = SessionRecord(sessionInfo, null, null)
                    Log.d(
                        "FirebaseSessions",
                        "Init session datastore failed with exception message: " + error.message + ". Emit fallback session " + sessionInfo.sessionId
                    )
                    // Only first is cleared; second still holds the error while the emit runs.
                    this.first = null
                    this.invoked = true
                    if (collector.emit(fallback, this) == suspended) return suspended
                }
            }
        }
        // Reached after finished work or a resumed call that did not throw.
        return returnValue
    }
}
