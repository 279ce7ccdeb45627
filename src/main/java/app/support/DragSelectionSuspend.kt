/*
 * Runs one press gesture. It launches a coroutine that starts a press at the given offset, then
 * suspends until the pointer is lifted or the gesture is cancelled. It then launches another
 * coroutine that ends that press.
 */
package app.support

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun DragSelectionSuspend(
    coroutineScope: CoroutineScope,
    state: PressGestureScope,
    fiber: Offset,
    selectionState: MutableState<PressInteraction.Press?>,
    nodeCoordinatesState: InteractionSource?,
) {
    coroutineScope.launch {
        HandleStateSuspend(selectionState, fiber, nodeCoordinatesState)
    }

    // tryAwaitRelease returns true on a normal release and false on cancellation, and this value
    // picks Release or Cancel in HandleVisibilitySuspend.
    val isStartHandle = state.tryAwaitRelease()

    coroutineScope.launch {
        HandleVisibilitySuspend(selectionState, isStartHandle, nodeCoordinatesState)
    }
}
