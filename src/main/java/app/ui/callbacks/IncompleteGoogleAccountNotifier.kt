package app.ui.callbacks

import androidx.compose.material3.SnackbarHostState

/**
 * Shows a "Google account details are incomplete" snackbar.
 */
class IncompleteGoogleAccountNotifier(private val snackbarHostState: SnackbarHostState) {
    suspend fun show() {
        // Suspends until the snackbar is dismissed or times out.
        snackbarHostState.showSnackbar("Google account details are incomplete. Please sign in again.")
    }
}
