package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Logs the failure and emits an empty error state in its place.
internal val catchEmitError: suspend FlowCollector<ErrorState>.(Throwable) -> Unit = { e ->
  Log2.d(e)
  emit(ErrorState(emptyList()))
}

// Logs the failure and emits true in its place.
internal val catchEmitTrue: suspend FlowCollector<Boolean>.(Throwable) -> Unit = { e ->
  Log2.d(e)
  emit(true)
}

// Logs the failure and emits an empty failure state in its place.
internal val catchEmitFailure: suspend FlowCollector<FailureState>.(Throwable) -> Unit = { e ->
  Log2.d(e)
  emit(FailureState(emptyList()))
}
