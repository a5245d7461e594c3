/*
 * Runs one blocking file write as a coroutine body. invoke builds a fresh copy bound to the given
 * continuation through create, and invokeSuspend writes the value through the request's writer
 * into the request's file.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.coroutines.Continuation

/**
 * Writes [value] to the request's file through its writer and syncs the file to disk.
 */
class FileWriteCoroutine(
    private val writeRequest: FileReadRequest,
    private val value: Any?,
    completion: Continuation<*>?,
) : SuspendLambda2(1, completion), (Continuation<*>) -> Any? {

    override fun create(completion: Continuation<*>): Continuation<*> =
        FileWriteCoroutine(writeRequest, value, completion)

    override fun invoke(completion: Continuation<*>): Any? =
        (create(completion) as FileWriteCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        try {
            FileOutputStream(writeRequest.file).use { stream ->
                writeRequest.writer.writeTo(value, NonClosingOutputStream(stream))
                // The sync runs inside use, before the stream closes, so the bytes reach the
                // device before this returns Unit.
                stream.fd.sync()
            }
        } catch (e: Exception) {
            // A missing file is rethrown wrapped together with the parent directory's path; any
            // other exception propagates unchanged.
            throw if (e is FileNotFoundException) wrapFileNotFound(writeRequest.file.parent, e) else e
        }
        return Unit
    }
}
