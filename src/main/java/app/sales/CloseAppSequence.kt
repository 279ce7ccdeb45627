/*
 * Shows a closing message in the shared state, then awaits the close callback.
 */
package app.sales

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class CloseAppSequence(
    private val onClose: suspend () -> Unit,
    private val messageState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Set before onClose so the text is visible while it runs.
        messageState.value = "Closing app\u2026"
        onClose.invoke()
    }
}
