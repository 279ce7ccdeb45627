/*
 * Shows the message fixed at construction in the given snackbar host; the call suspends until that
 * snackbar is dismissed.
 */
package app.presentation.effects

import androidx.compose.material3.SnackbarHostState

class MessageSnackbar(
    private val snackbarHostState: SnackbarHostState,
    private val message: String
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar(message)
    }
}
