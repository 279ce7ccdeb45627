/*
 * Keeps at most one live press in selectionState: an earlier press is cancelled and cleared before
 * the new one is emitted and stored, so the interaction source never sees two overlapping presses
 * from this state.
 */
package app.support

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Cancels the press held in the state, if any, and starts a new press at the given position
suspend fun HandleStateSuspend(
    selectionState: MutableState<PressInteraction.Press?>,
    fiber: Offset,
    nodeCoordinatesState: InteractionSource?,
) {
    val selectionRegistrar = selectionState.value
    if (selectionRegistrar != null) {
        val cancel = PressInteraction.Cancel(selectionRegistrar)

        // Events go to the interaction source only when one is given, but the state is updated
        // either way.
        if (nodeCoordinatesState != null) {
            (nodeCoordinatesState as MutableInteractionSource).emit(cancel)
        }
        selectionState.value = null
    }

    val press = PressInteraction.Press(fiber)

    if (nodeCoordinatesState != null) {
        (nodeCoordinatesState as MutableInteractionSource).emit(press)
    }
    // The stored press is the one that HandleVisibilitySuspend later releases or cancels.
    selectionState.value = press
}
