/*
 * Wraps ConfigService.fetch as a Callable so it can run as a task; the fetched values stay pending
 * until activate.
 */
package unnamed

import java.util.concurrent.Callable

/** Fetches the Remote Config values of [service] on the thread that calls it. */
class FetchCallable(
    private val service: ConfigService,
    private val format: BinaryFormat,
    private val kind: Byte,
) : Callable<Unit> {
    override fun call() {
        service.fetch()
    }
}
