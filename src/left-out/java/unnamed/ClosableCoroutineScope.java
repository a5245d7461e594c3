/*
 * Coroutine scope base class that can be closed once. close flips the volatile closed flag from 0
 * to 1 with an Unsafe compare-and-swap at the field offset found when the class loads, and only
 * the caller whose swap succeeds cancels the Job it finds in the scope's context. That context
 * comes lazily from contextLazy, so close may be the call that first builds it.
 */
package unnamed;

import java.io.Closeable;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public abstract class ClosableCoroutineScope implements CoroutineScope2, Closeable {
    public static final long closedFieldOffset;
    @NotNull
    private volatile int closed = 0;
    public final Lazy jobLazy = LazyKt.lazy(new ScopeLazyProvider(this, (byte) 0));
    public final Lazy contextLazy = LazyKt.lazy(new ScopeLazyProvider(this, (byte) 1));

    static {
        try {
            // The compare-and-swap in close uses this offset of the closed field, so a failed
            // lookup makes class initialization fail.
            closedFieldOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ClosableCoroutineScope.class.getDeclaredField("closed"));
        } catch (Throwable thrown) {
            // sneakyThrow's return type lets this be written as a throw, so the compiler sees that
            // the block ends here and treats closedFieldOffset as assigned.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() {
        boolean success = UnsafeAccess.UNSAFE.compareAndSwapInt(this, closedFieldOffset, 0, 1);
        if (success) {
            KeyHolder jobHolder = this.getCoroutineContext().get(DefaultDensity.JOB_KEY);
            Job job = null;
            if (jobHolder instanceof Job) {
                job = (Job) jobHolder;
            }

            if (job != null) {
                ((JobImpl)job).cancelInternal();
            }
        }

    }

    public abstract Object handleMessage(ScopeMessage msg, ContinuationImpl uContinuation);

    public abstract CoroutineJob createJob();

    @Override
    public CoroutineContext getCoroutineContext() {
        return (CoroutineContext)this.contextLazy.getValue();
    }

    // Rethrows the throwable as it is, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
