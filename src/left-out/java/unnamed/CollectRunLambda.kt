/*
 * Produces suspend blocks that run gesture handling for a controller when launched.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the block around two controller callbacks and no third one.
 */
internal fun collectRunFirst(
  scope: InputScope,
  controller: GestureController,
  flag: Boolean,
): suspend CoroutineScope.() -> Unit = {
  detectGestures(
    scope,
    GestureBlock(FlagCallback(controller, flag, 7), ControllerCallback(controller, 6), null),
  )
}

internal fun collectRunSecond(
  controller: GestureController,
  scope: InputScope,
  flag: Boolean,
): suspend CoroutineScope.() -> Unit = {
  controller.handleGestures(scope, flag)
}
