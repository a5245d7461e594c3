package unnamed

import timber.log.Timber
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app's error reporting: errors are queued and reported one after another off the caller's thread. */
class Reporting private constructor() {
    @JvmField
    val errorReporter = ExceptionReporter()

    companion object {
        private val instance = Reporting()

        @JvmStatic
        fun instance(): Reporting = instance
    }
}

/** Writes the errors to the log, through its queue's worker. */
class ExceptionReporter {
    @JvmField
    val workers = ReportWorkers()

    fun record(exception: Throwable) {
        Timber.e(exception)
    }
}

class ReportWorkers {
    @JvmField
    val queue: Executor = EventQueue()
}

/** Runs the submitted events in order on one background thread. */
class EventQueue : Executor {
    private val thread = Executors.newSingleThreadExecutor()

    fun submit(event: Runnable) = execute(event)

    override fun execute(command: Runnable) {
        thread.execute(command)
    }
}

/** Reports one error caught by a screen. */
class ExceptionEvent(private val reporter: ExceptionReporter, private val exception: Throwable) : Runnable {
    override fun run() {
        reporter.record(exception)
    }
}
