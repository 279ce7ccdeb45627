/*
 * Shows a fixed placeholder snackbar when run as a suspend function. If showing it throws, a
 * second snackbar shows the exception's message.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

internal class DiscountUpdateSnackbar(
    private val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Handle discount update
        try {
            snackbarHostState.showSnackbar("Discount update coming soon")
        } catch (e: Exception) {
            snackbarHostState.showSnackbar("Failed to update discount: ${e.message}")
        }
    }
}
