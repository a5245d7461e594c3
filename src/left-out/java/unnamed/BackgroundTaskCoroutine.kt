/*
 * Small suspend extensions that each run a fixed sequence: reset two stores through reducer
 * objects, send the current text and selection to an optional listener and then set a committed or
 * flushed flag, or wait for the next suspension point before switching context.
 */
package unnamed

import kotlinx.coroutines.withContext

suspend fun DraftRepository.resetStores() {
    StoreOps.update((draftStore as DraftStoreImpl).store, false, true, StoreReducers(5))
    StoreOps.update((cacheStore as CacheStoreImpl).store, false, true, CacheReducers(7))
}

suspend fun AdSession.commitText() {
    state.prepare()
    val listener = listener
    if (listener != null) {
        val text: CharSequence = state.editor.current().text
        val selection = state.editor.current().selection
        listener.onTextChanged(text, selection)
    }
    // The committed flag is set even when no listener is attached, so it does not mean a listener
    // was told.
    state.committed.value = true
}

suspend fun ChatBinder.flushPendingText() {
    awaitReady()
    val pending = pendingEdit()
    if (pending != null) {
        val text = pending.first
        val selection = pending.second.packedValue
        val listener = listener
        if (listener != null) {
            listener.onTextChanged(text, selection)
        }
    }
    // Set even when there is no pending edit or no listener.
    flushed = true
}

suspend fun ads_mobile_sdk.zf2.runOnDispatcher() {
    Suspensions.awaitNext()
    withContext(d, ads_mobile_sdk.br(this, null, 21))
    i.h0()
}
