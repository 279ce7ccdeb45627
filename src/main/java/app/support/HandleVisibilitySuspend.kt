/*
 * Ends the press held in selectionState, emitting Release or Cancel for it, and then clears the
 * state. When no press is stored, it does nothing.
 */
package app.support

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

suspend fun HandleVisibilitySuspend(
    selectionState: MutableState<PressInteraction.Press?>,
    isStartHandle: Boolean,
    nodeCoordinatesState: InteractionSource?,
) {
    val selectionRegistrar = selectionState.value
    if (selectionRegistrar != null) {
        // isStartHandle carries the tryAwaitRelease result from DragSelectionSuspend, where true
        // means the pointer was released normally.
        val m: PressInteraction = if (isStartHandle) {
            PressInteraction.Release(selectionRegistrar)
        } else {
            PressInteraction.Cancel(selectionRegistrar)
        }
        if (nodeCoordinatesState != null) {
            (nodeCoordinatesState as MutableInteractionSource).emit(m)
        }
        // Clearing the state stops a later HandleStateSuspend call from cancelling a press that
        // has already ended.
        selectionState.value = null
    }
}
