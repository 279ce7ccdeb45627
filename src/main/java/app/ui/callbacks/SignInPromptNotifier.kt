package app.ui.callbacks

import androidx.compose.material3.SnackbarHostState

/**
 * Shows a "Please sign in with your registered Google account" snackbar.
 */
class SignInPromptNotifier(private val snackbarHostState: SnackbarHostState) {
    suspend fun show() {
        // Suspends until the snackbar is dismissed or times out.
        snackbarHostState.showSnackbar("Please sign in with your registered Google account.")
    }
}
