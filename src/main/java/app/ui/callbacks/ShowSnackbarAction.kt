/*
 * Suspends while one snackbar message is shown, resuming once the host dismisses it.
 */
package app.ui.callbacks

import androidx.compose.material3.SnackbarHostState

class ShowSnackbarAction(
    private val snackbarHostState: SnackbarHostState,
    private val message: String
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar(message)
    }
}
