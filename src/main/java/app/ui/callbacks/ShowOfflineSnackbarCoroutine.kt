package app.ui.callbacks

import androidx.compose.material3.SnackbarHostState

/** Shows the snackbar telling the user to check the internet connection. */
suspend fun showOfflineSnackbarCoroutine(snackbarHostState: SnackbarHostState) {
    // Suspends until the snackbar is dismissed or times out, which keeps the caller's coroutine
    // busy until then.
    snackbarHostState.showSnackbar("Check your internet connection!")
}
