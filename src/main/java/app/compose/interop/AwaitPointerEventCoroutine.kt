/*
 * Runs one press-and-release pointer gesture: it waits for the first down and consumes it, then
 * waits for an up or a cancellation on the Main pass. Each update to pointerState is launched in
 * coroutineScope and first joins resetJob, so the reset finishes before any press, release or
 * cancel. Only a completed release passes its position to onPosition.
 */
package app.compose.interop

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import kotlinx.coroutines.launch

class AwaitPointerEventCoroutine(
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val block: Function3<Any?, Any?, Any?, Any?>,
    val onPosition: (Offset) -> Unit,
    val pointerState: androidx.compose.foundation.gestures.PressGestureScopeImpl
    ) {
    suspend fun run(awaitScope: AwaitPointerEventScope) {
        // Started UNDISPATCHED so the reset begins in the caller's frame before the first down is
        // awaited.
        val resetJob = coroutineScope.launch(
            kotlin.coroutines.EmptyCoroutineContext,
            kotlinx.coroutines.CoroutineStart.UNDISPATCHED
        ) {
                pointerState.reset()
        }
        val down = awaitScope.awaitFirstDown() as PointerInputChange
        down.consume()
        // The press callback only runs when one was supplied.
        if ((block as Any) !== androidx.compose.foundation.gestures.TapGestureDetectorKt.NoPressGesture) {
            coroutineScope.launch { resetJob.join(); (block as suspend (Any?, Any?) -> Any?).invoke(pointerState, down.position) }
        }

        // A null result skips onPosition and runs the cancel handler instead.
        val up = awaitScope.waitForUpOrCancellation(PointerEventPass.Main) as PointerInputChange?
        if (up == null) {
            coroutineScope.launch { resetJob.join(); pointerState.cancel() }
        } else {
            up.consume()
            coroutineScope.launch { resetJob.join(); pointerState.release() }
            onPosition.invoke(up.position)
        }
    }
}
