package app.support

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.compose.interop.PressScope
import app.compose.interop.PressScopeImpl
import app.interaction.InteractionSource
import app.interaction.PressStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun DragSelectionSuspend(
    coroutineScope: CoroutineScope,
    state: PressScope,
    fiber: Offset,
    selectionState: MutableState<PressStarted?>,
    nodeCoordinatesState: InteractionSource?,
) {
    // The start is launched rather than awaited, so awaitRelease begins immediately.
    coroutineScope.launch {
        HandleStateSuspend(selectionState, fiber, nodeCoordinatesState)
    }

    // A true result is reported as a release and false as a cancellation.
    val isStartHandle = (state as PressScopeImpl).tryAwaitRelease()

    coroutineScope.launch {
        HandleVisibilitySuspend(selectionState, isStartHandle, nodeCoordinatesState)
    }
}
