/*
 * A completion handler that resumes a waiting continuation with a job's final outcome. It passes a
 * failure carrying the cause when the job ended in FailedState, and otherwise passes the unboxed
 * state value.
 */
package unnamed;

public final class CompletionResume extends CompletionHandlerNode {

    public final ResumableContinuation continuation;

    public CompletionResume(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean onCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        // The outcome is read from the job's state rather than from the cause argument, so a
        // failed job resumes with the cause stored in its FailedState.
        Object state = getJob().getState();
        if (state instanceof FailedState) {
            ResumableContinuation failed = this.continuation;
            Throwable failure = ((FailedState) state).cause;
            failed.resumeWith(ResultUtils.createFailure(failure));
            return;
        }
        ResumableContinuation completed = this.continuation;
        completed.resumeWith(Assertions.unboxState(state));
    }
}
