/*
 * Shows a refund-reason snackbar, suspending until it is dismissed.
 */
package app.sales

suspend fun showRefundReasonPrompt(snackbarHostState: androidx.compose.material3.SnackbarHostState) {
    snackbarHostState.showSnackbar(message = "Please enter a refund reason")
}
