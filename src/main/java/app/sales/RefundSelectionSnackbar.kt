/*
 * Shows a fixed snackbar asking the user to pick at least one product before a refund.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState

class RefundSelectionSnackbar(
    private val snackbarHostState: SnackbarHostState
) {
    suspend fun show() {
        snackbarHostState.showSnackbar(
            message = "Please select at least one product to refund"
        )
    }
}
