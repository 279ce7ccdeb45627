package app.compose.interop

/**
 * Runs a fling through nested scrolling: the parent may consume part of it before, this
 * scrollable flings with the rest, and the parent gets what is left afterwards.
 */
internal suspend fun nestedFlingCoroutine(
    scrollState: NestedScrollLogic,
    velocity: androidx.compose.ui.unit.Velocity
): androidx.compose.ui.unit.Velocity {
    val dispatcher = scrollState.nestedScrollDispatcher
    val preConsumed = dispatcher.dispatchPreFling(velocity)
    // Only the velocity the parent did not take before the fling is flung here.
    val remainingVelocity = velocity - preConsumed
    val scrolled = scrollState.fling(remainingVelocity)
    // Whatever the fling did not use is offered to the parent afterwards.
    val postAvailable = remainingVelocity - scrolled
    val postConsumed = dispatcher.dispatchPostFling(postAvailable, scrolled)
    return velocity - (scrolled - postConsumed)
}
