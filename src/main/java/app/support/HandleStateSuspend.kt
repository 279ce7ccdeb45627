package app.support

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.interaction.InteractionSource
import app.interaction.InteractionSourceImpl
import app.interaction.PressCancelled
import app.interaction.PressStarted

// Cancels the press held in the state, if any, and starts a new press at the given position
suspend fun HandleStateSuspend(
    selectionState: MutableState<PressStarted?>,
    fiber: Offset,
    nodeCoordinatesState: InteractionSource?,
) {
    val selectionRegistrar = selectionState.value
    if (selectionRegistrar != null) {
        // A held press is cancelled before the new one starts, so listeners never see two open
        // presses.
        val cancel = PressCancelled(selectionRegistrar)

        if (nodeCoordinatesState != null) {
            (nodeCoordinatesState as InteractionSourceImpl).emit(cancel)
        }
        selectionState.value = null
    }

    val press = PressStarted(fiber)

    if (nodeCoordinatesState != null) {
        (nodeCoordinatesState as InteractionSourceImpl).emit(press)
    }
    // The state is set even without an interaction source, so a later release still finds the
    // press.
    selectionState.value = press
}
