/*
 * Handles each value by the mode byte fixed at construction: 0 fails the action state when the
 * value is true, 1 processes delivered jump sessions, 2 renames the talk, 3 shows and tracks a
 * draft-delete prompt, and any other mode checks storage access with a pair of booleans. Each
 * branch casts value to the type its mode expects, so a value of the wrong type throws
 * ClassCastException.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Flow collector whose handling of each emitted value depends on [mode].
 */
class EmitCollector(
    private val scope: ActionState,
    private val mode: Byte,
) : ValueEmitter {
    override suspend fun emit(value: Any?) {
    when (mode) {
        0.toByte() -> {
            if (value as Boolean) {
                scope.transitionToFailed(FailedEvent)
            }
        }
        1.toByte() -> {
            val delivered = value as Set<JumpSession>
            val flow = scope.screenState
            for (session in delivered) {
                val sid = session.id
                // Only sessions this screen issued are handled; others are skipped entirely,
                // including the session-set update below.
                if (!flow.value.issuedJumpSessionIdSet.contains(session)) {
                    continue
                }

                // The stamp is taken before update, so every rerun of the update lambda uses the
                // same value.
                val now = scope.counter.incrementAndGet()
                // pending and decision are written inside the update lambda, which may run more
                // than once; only the values from its final, committed run are read afterwards.
                var pending: AnchorPair? = null
                var decision: ErrorCause? = null
                flow.update { state ->
                    val jumpState = state.jumpState
                    val activeBranch = state.activeBranch
                    val settledMessageJump = state.settledMessageJump
                    // A cause applies only when the jump is loading for this session, or is
                    // awaiting its anchor with a settled jump for the same session.
                    decision = when {
                        jumpState is LoadingStatus && activeBranch?.session?.id == sid -> jumpState.cause
                        jumpState == AwaitingAnchor ->
                            if (activeBranch?.session?.id == sid && settledMessageJump != null &&
                                settledMessageJump.sessionId == sid
                            ) {
                                settledMessageJump.cause
                            } else {
                                null
                            }
                        else -> null
                    }
                    val decided = decision
                    if (decided == null) {
                        pending = null
                        return@update state
                    }

                    val (anchor, _, attemptCount) = decided

                    // Two attempts already made: give up on this anchor.
                    if (attemptCount >= 2) {
                        pending = null
                        state.copy(overlaySnackbar = RetryStatus(decided), jumpState = FailedStatus(anchor),
                            activeBranch = null, settledMessageJump = null)
                    } else {
                        // For example, attemptCount 1 gives a retry with attemptCount 2, so the
                        // next loss for that anchor fails instead of retrying.
                        val retry = ErrorCause(anchor, now, attemptCount + 1)
                        val retrying = RetryingStatus(retry)
                        val status = RetryStatus(retry)
                        pending = AnchorPair(retrying, status)
                        state.copy(overlaySnackbar = status, jumpState = retrying,
                            activeBranch = null, settledMessageJump = null)
                    }
                }
                val accepted = decision
                if (accepted != null) {
                    val (_, _, attemptCount) = accepted
                    ConsentLog.Log2.log("anchor-loss accepted: session=%d attempt=%d", sid, attemptCount)
                } else {
                    ConsentLog.Log2.log("anchor-loss dropped: session=%d", sid)
                }

                val retry = pending
                // The retry task is launched outside update, so it starts once, after the new
                // state is committed.
                if (retry != null) {
                    scope.viewModelScope.launch(block = AnchorLossTask(scope, retry, null, 1))
                }
                // The session goes to updateSessionSet whether or not a cause was found.
                scope.jumpSessions.state.update { state ->
                    state.copy(sessionIds = updateSessionSet(state.sessionIds, session))
                }
            }
        }
        2.toByte() -> {
            val snapshot = value as String
            awaitSession(snapshot)
        }
        3.toByte() -> {
            val flow = scope.screenState
            val s = scope.draftSource.state.value
            val em = s.copiedDraft ?: return
            val copiedAt = em.copiedAt
            val prompted = flow.value.body
            // body holds the copiedAt of the last prompted copy, so a matching value means this
            // copy was already handled.
            if (prompted != null && prompted == copiedAt) {
                return
            }

            val removal = em.removal
            // The end time is the removal time if the draft was removed, else the screen start;
            // with neither, nothing is tracked.
            val endedAt = removal?.removedAt ?: s.screenStartedAt ?: return

            // Remember the copy for which the prompt has been shown.
            flow.update { it.copy(body = copiedAt) }

            // For example, copiedAt 1000 and endedAt 4500 report elapsed_since_copy_ms 3500.
            val elapsed = endedAt - copiedAt
            val capturedReason = removal?.cause
            val prefix = "DRAFT_DELETE_PROMPT_SHOWN".lowercase(Locale.ROOT)
            val builder = EventPropertiesBuilder()
            builder.put("trigger", if (capturedReason == null) "screen_started" else "line_notification_removed")
            builder.put("elapsed_since_copy_ms", elapsed)
            if (capturedReason != null) {
                builder.put("removal_reason", capturedReason.reason)
            }
            scope.tracker.track(toEventProperties(builder.build()), prefix)
            scope.eventChannel.post(ShowDraftDeletePrompt)

            scope.viewModelScope.launch(block = SuspendTask2(14, null, scope, em))
        }
        else -> {
            val (a, b) = value as KeyValuePair<*, *>
            scope.checkStorageAccess(a as Boolean, b as Boolean)
        }
    }
}

    suspend fun awaitSession(s: String) {
        scope.renameTalk(s)
    }
}
