/*
 * Runs the selection gesture loop inside its own coroutineScope, so the call returns only after
 * every coroutine started there has finished.
 */
package app.support

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

suspend fun PointerInputSuspend(scope: PointerInputScope, gestureHandler: SelectionGestureHandler) {
    coroutineScope {
        PointerGestureSuspend(scope, gestureHandler)
    }
}
