package app.gesture

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Consumes the first pointer down and reports its position, then consumes the
 * matching pointer up unless the gesture is cancelled.
 */
internal suspend fun AwaitPointerEventScope.awaitFirstPointerDown(
    onDown: (Offset) -> Unit
) {
    // By default awaitFirstDown ignores downs that another handler already consumed.
    val down = awaitFirstDown()
    // Consuming the down keeps other pointer handlers from reacting to it.
    down.consume()
    onDown(Offset(down.position.x, down.position.y))

    // A null result means the gesture was cancelled before the pointer went up.
    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
}
