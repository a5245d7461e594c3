package unnamed;

/**
 * Dispatcher with a lazily created task queue and a use counter that triggers {@link #shutdown()}.
 */
public abstract class TaskQueueDispatcher extends CachePolicy {

    public static final int MAX_BLOCKING = 0;

    public abstract long currentTime();

    /**
     * Shuts down this dispatcher.
     */
    public abstract void shutdown();

    public long blockingCount;
    public boolean shutdownRequested;
    public TaskDeque queue;

    /**
     * Adds the given task to the internal queue of this dispatcher.
     */
    public final void enqueue(QueuedTask task) {
        // lazy queue instantiation
        TaskDeque queue = this.queue;
        if (queue == null) {
            queue = new TaskDeque();
            this.queue = queue;
        }
        queue.addLast(task);
    }

    /**
     * Increments the use counter: a weighted use adds {@code 1L << 32}, any other use adds 1
     * and allows {@link #shutdown()} once the counter drops to zero.
     */
    public final void incrementBlocking(boolean weighted) {
        // Weighted uses count in units of 1L << 32, keeping them apart from plain uses in one
        // long. Two weighted and three plain uses give 2 * 4294967296 + 3 = 8589934595.
        blockingCount = (weighted ? 4294967296L : 1L) + blockingCount;
        if (!weighted) {
            // Only a plain use sets the flag, and nothing here clears it.
            shutdownRequested = true;
        }
    }

    /**
     * Decrements the use counter and calls {@link #shutdown()} once it drops to zero
     * after a non-weighted use.
     */
    public final void decrementBlocking(boolean weighted) {
        blockingCount -= weighted ? 4294967296L : 1L;
        // If only weighted uses were ever made, reaching zero does not shut down.
        if (blockingCount <= 0L && shutdownRequested) {
            shutdown();
        }
    }

    @Override
    public final CachePolicy limitedParallelism(int parallelism, String name) {
        // The parallelism value is checked even when this instance is returned unchanged.
        ParallelismUtils.checkParallelism(parallelism);
        if (name != null) {
            return new NamedDispatcher(this, name);
        }
        return this;
    }

    /**
     * Runs a single task from this dispatcher queue,
     * returning {@code true} if there was a task, {@code false} if the queue was empty.
     */
    public final boolean runQueuedTask() {
        TaskDeque queue = this.queue;
        if (queue != null) {
            // An empty or never-created queue returns false rather than throwing.
            QueuedTask task = (QueuedTask) (queue.isEmpty() ? null : queue.removeFirst());
            if (task != null) {
                task.run();
                return true;
            }
        }
        return false;
    }
}
