/*
 * Handles uncaught coroutine exceptions according to scopeKind: kinds 0 to 3 ignore them, kind 4
 * logs them as bid-response capture errors, and any other kind logs them and records a
 * crash_reporting_internal_error event with step coroutine_handler. Each reporting path runs
 * inside runCatching, so a failure while reporting does not escape the handler.
 */
package unnamed

import com.moloco.sdk.internal.MolocoLogger

class CrashReportingExceptionHandler : AbstractCoroutineExceptionHandler, CoroutineExceptionHandlerMarker {

    @JvmField
    val scopeKind: Byte

    /**
     * Uses ExceptionHandlerKey.INSTANCE and kind 2, so a handler built this way ignores every
     * exception.
     */
    constructor(owner: HandlerOwner) : super(ExceptionHandlerKey.INSTANCE) {
        scopeKind = 2
    }

    constructor(key: ContextKey, kind: Byte) : super(key) {
        scopeKind = kind
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (scopeKind) {
            0.toByte(), 1.toByte(), 2.toByte(), 3.toByte() -> Unit
            4.toByte() -> runCatching {
                MolocoLogger.error(
                    "BidResponseCaptureScope",
                    "Uncaught exception in bid response capture scope",
                    exception
                )
            }

            else -> runCatching {
                MolocoLogger.error(
                    "CrashReportingScopes",
                    "Uncaught exception in crash-reporting scope",
                    exception
                )
                com.moloco.sdk.acm.recorder.a.b().a(com.moloco.sdk.acm.f("crash_reporting_internal_error").also { event ->
                    event.a("step", "coroutine_handler")
                })
            }
        }
    }
}
