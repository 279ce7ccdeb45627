/*
 * Detects taps in the given pointer input scope and passes them to the cursor state through an
 * IndexedChangeNotifier.
 */
package app.support

import androidx.compose.ui.input.pointer.PointerInputScope
import app.compose.interop.TapGestures
import app.textselection.TextFieldCursorState

suspend fun PointerSuspendWaiter(scope: PointerInputScope, cursorState: TextFieldCursorState) {
    TapGestures.detectTaps(scope, null, IndexedChangeNotifier(cursorState, 1), 7)
}
