/*
 * Suspends until the long snackbar is dismissed or times out, because showSnackbar waits for its
 * result.
 */
package app.sales

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

/**
 * Shows a failure notification snackbar with error details.
 */
internal suspend fun showSaveFailure(
    snackbarHostState: SnackbarHostState,
    error: Exception
) {
    // A null message falls back to "Unknown error".
    snackbarHostState.showSnackbar(
        message = "Failed to save sale: ${error.message ?: "Unknown error"}",
        duration = SnackbarDuration.Long
    )
}
