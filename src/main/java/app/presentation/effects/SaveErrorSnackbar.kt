/*
 * Builds a save-failure message from the exception's text plus storage guidance and shows it in
 * the snackbar host.
 */
package app.presentation.effects

import androidx.compose.material3.SnackbarHostState

class SaveErrorSnackbar(
    private val snackbarHostState: SnackbarHostState,
    private val error: Exception
) {
    suspend fun invoke() {
        // When the exception has no message, concatenation inserts the text "null".
        val message = "Failed to save image: " + error.message +
            ". Ensure storage permission is granted and Downloads folder is accessible."
        snackbarHostState.showSnackbar(message)
    }
}
