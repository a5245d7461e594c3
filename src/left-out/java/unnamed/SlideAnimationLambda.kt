package unnamed

// Flings with the available velocity on the controller's axis and writes the returned
// velocity back into the same axis of the result.
internal fun slideAnimation(
  controller: ScrollController,
  result: VelocityBox,
  available: VelocityValue,
): suspend ScrollReceiver.() -> Unit = {
  val scope = ScrollScopeAdapter(controller, this, 1)
  val flingBehavior = controller.flingBehavior
  val start = result.value
  val initialVelocity = controller.reverseIfNeeded(
    if (controller.orientation == Axis.Horizontal) {
      available.x
    } else {
      available.y
    }
  )
  val velocityPx = controller.reverseIfNeeded(flingBehavior.performFling(scope, initialVelocity))
  result.value = if (controller.orientation == Axis.Horizontal) {
    // Only the controller's axis is replaced. The other velocity component keeps whatever value
    // result held before the fling.
    start.copy(x = velocityPx)
  } else {
    start.copy(y = velocityPx)
  }
}
