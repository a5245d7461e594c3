/*
 * Continuation for FileRepository.load. Its public fields keep the scope, lock, file and entry
 * across a suspension, and label records where to resume.
 */
package unnamed;

import java.io.File;

public final class SuspendContinuation4 extends ContinuationImpl {
    public ScopeHandle scope;
    public LockHandle lock;
    public File file;
    public FileEntry entry;
    public Object result;
    public int label;
    public final FileRepository owner;

    public SuspendContinuation4(FileRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the next call to load as a resumption; result
        // carries what the suspension produced.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
