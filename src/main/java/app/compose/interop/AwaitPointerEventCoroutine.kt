package app.compose.interop

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

class AwaitPointerEventCoroutine(
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val block: Function3<Any?, Any?, Any?, Any?>,
    val onPosition: (Offset) -> Unit,
    val pointerState: C.p1_2
    ) {
    suspend fun run(awaitScope: AwaitPointerEventScope) {
        // Launched before waiting for the press, and passed to every later handler.
        val resetJob = T4.B_2.x(
            coroutineScope,
            null,
            C.e2(
                pointerState,
                null
            ),
            1
        )
        val down = C.x2_2.c(awaitScope, null, 3) as PointerInputChange
        down.consume()
        // The press callback only runs when one was supplied.
        if ((block as Any) !== C.x2_2.a) {
            C.x2_2.f(coroutineScope, resetJob, C.b2_2(block, pointerState, down, null))
        }

        // A null result skips onPosition and runs the c2_2 handler instead.
        val up = C.x2_2.h(awaitScope, PointerEventPass.Main) as PointerInputChange?
        if (up == null) {
            C.x2_2.f(coroutineScope, resetJob, C.c2_2(pointerState, null))
        } else {
            // Consumed before onPosition reports the release position.
            up.consume()
            C.x2_2.f(coroutineScope, resetJob, C.d2_2(pointerState, null))
            onPosition.invoke(up.position)
        }
    }
}
