/*
 * Builds suspend blocks that collect a flow only while the owner's lifecycle is at least STARTED,
 * handing each value to a LifecycleEventCollector made from a sink, a context and two strings.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Below STARTED the upstream collection is cancelled, and it restarts when the lifecycle returns
 * to STARTED.
 */
internal fun collectFirst(
  flow: Flow<Any?>,
  owner: LifecycleOwner,
  sink: ResultSink,
  context: Context,
  first: String,
  second: String,
): suspend CoroutineScope.() -> Unit = {
  flow
    .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
    .collect(
      LifecycleEventCollector(
        sink,
        context,
        first,
        second,
      ),
    )
}

/**
 * Same as collectFirst except for the order of the collector's constructor arguments.
 */
internal fun collectSecond(
  flow: Flow<Any?>,
  owner: LifecycleOwner,
  context: Context,
  first: String,
  second: String,
  sink: ResultSink,
): suspend CoroutineScope.() -> Unit = {
  flow
    .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
    .collect(
      LifecycleEventCollector(
        context,
        first,
        second,
        sink,
      ),
    )
}
