package app.support

import androidx.compose.runtime.MutableState
import app.interaction.InteractionSource
import app.interaction.InteractionSourceImpl
import app.interaction.PressCancelled
import app.interaction.PressEvent
import app.interaction.PressReleased
import app.interaction.PressStarted

/**
 * When isStartHandle is true the held press is reported as released, otherwise as cancelled.
 * Nothing is emitted when no press is held.
 */
suspend fun HandleVisibilitySuspend(
    selectionState: MutableState<PressStarted?>,
    isStartHandle: Boolean,
    nodeCoordinatesState: InteractionSource?,
) {
    val selectionRegistrar = selectionState.value
    if (selectionRegistrar != null) {
        val m: PressEvent = if (isStartHandle) {
            PressReleased(selectionRegistrar)
        } else {
            PressCancelled(selectionRegistrar)
        }
        if (nodeCoordinatesState != null) {
            (nodeCoordinatesState as InteractionSourceImpl).emit(m)
        }
        // Clearing the state turns a repeated call into a no-op.
        selectionState.value = null
    }
}
