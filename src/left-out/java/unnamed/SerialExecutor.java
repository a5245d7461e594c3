/*
 * Runs submitted tasks one at a time on a delegate, in submission order. execute queues each
 * runnable inside a wrapper that holds this executor. scheduleNext hands the queue head to the
 * delegate and records it as active, and while active is set, new tasks only wait. Kind 1 comes
 * from the Executor constructor and kind 0 from the BackgroundExecutor one.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor
{
    public Runnable active;
    public final byte kind;
    public final Executor delegate;
    public final Object lock;
    public final ArrayDeque tasks;
    
    public SerialExecutor(final Executor delegate) {
        this.kind = 1;
        this.delegate = delegate;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }
    
    public SerialExecutor(final BackgroundExecutor delegate) {
        this.kind = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = delegate;
    }
    
    @Override
    public final void execute(final Runnable runnable) {
        switch (this.kind) {
            default: {
                synchronized (this.lock) {
                    this.tasks.offer(new WrappedRunnable(runnable, this, (byte)21));
                    // Starts the delegate only when nothing is active. scheduleNext takes the same
                    // lock again, which Java monitors allow.
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
            }
            case 0: {
                synchronized (this.lock) {
                    this.tasks.add(new DispatchRunnable3(this, runnable, (byte)5));
                    if (this.active == null) {
                        this.scheduleNext();
                    }
                }
                return;
            }
        }
    }
    
    public final void scheduleNext() {
        switch (this.kind) {
            default: {
                synchronized (this.lock) {
                    // On an empty queue, poll returns null and active is cleared, so the next
                    // execute starts the delegate again.
                    final Runnable runnable = (Runnable)this.tasks.poll();
                    this.active = runnable;
                    if (runnable != null) {
                        this.delegate.execute(runnable);
                    }
                }
                return;
            }
            case 0: {
                synchronized (this.lock) {
                    final Runnable runnable2 = (Runnable)this.tasks.poll();
                    this.active = runnable2;
                    if (runnable2 != null) {
                        ((BackgroundExecutor)this.delegate).execute(runnable2);
                    }
                }
                return;
            }
        }
    }
}
