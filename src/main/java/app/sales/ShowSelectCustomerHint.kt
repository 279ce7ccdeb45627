package app.sales

import androidx.compose.material3.SnackbarHostState

suspend fun showSelectCustomerHint(snackbarHostState: SnackbarHostState) {
    // Suspends until the snackbar is dismissed or times out.
    snackbarHostState.showSnackbar("Navigate to select/create a customer")
}
