package unnamed

import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/// Suspend block with three variants, picked by the constructor used:
/// running a stage in a route's context, reading a data file, or
/// showing something for a limited time.
class SuspendTransferCoroutine private constructor(
    private val kind: Int,
    private val dismissible: DismissibleState?,
    private val captured: Any?,
    private val input: Any?,
) : suspend () -> Any? {

    constructor(state: DismissibleState, showRequest: ShowRequest, priority: InputPriority) :
        this(2, state, showRequest, priority)

    constructor(source: FileDataSource) : this(1, null, null, source)

    constructor(stage: PipelineStage, route: ChatRoute) : this(0, null, stage, route)

    /**
     * kind is fixed by the constructor used: 0 carries a stage and a route, 1 a file source, and 2
     * a state, request and priority. The casts below rely on that pairing.
     */
    override suspend fun invoke(): Any? = when (kind) {
        0 -> transfer(captured as PipelineStage, input as ChatRoute)
        1 -> readData(input as FileDataSource)
        else -> showWithTimeout(dismissible!!, captured as ShowRequest, input as InputPriority)
    }

    private suspend fun transfer(stage: PipelineStage, route: ChatRoute): Any? {
        val channelResult: ChannelResult? = null
        val handle = route.resultHandle
        // runCatching also catches cancellation, so a cancelled stage reaches onFailure instead of
        // being rethrown.
        val result = runCatching {
            // route.context is on the right of the sum, so its elements override
            // those in the current coroutineContext.
            withContext(coroutineContext + route.context) {
                runStage(stage, route, channelResult)
            }
        }
        val error = result.exceptionOrNull()
        return if (error == null) handle.onSuccess(result.getOrNull()) else handle.onFailure(error)
    }

    private suspend fun readData(source: FileDataSource): Any? {
        try {
            return FileInputStream(source.file).use { stream -> source.serializer.readFrom(stream) }
        } catch (e: FileNotFoundException) {
            val serializer = source.serializer
            if (source.file.exists()) {
                // The file appeared after the first attempt; a failure now is reported with its folder.
                try {
                    return FileInputStream(source.file).use { stream -> serializer.readFrom(stream) }
                } catch (error: Exception) {
                    throw if (error is FileNotFoundException) {
                        fileNotFoundWithParent(source.file.parent, error)
                    } else {
                        error
                    }
                }
            }
            // A file missing on both checks yields the serializer's default value, not an error.
            return serializer.defaultValue
        }
    }

    private suspend fun showWithTimeout(state: DismissibleState, showRequest: ShowRequest, priority: InputPriority) {
        try {
            runWithTimeout(1500L) { showRequest.await() }
        } finally {
            // With PreventUserInput the state is never dismissed here. Every other priority
            // dismisses it after success, timeout or failure.
            if (priority != InputPriority.PreventUserInput) {
                state.dismiss()
            }
        }
    }
}
