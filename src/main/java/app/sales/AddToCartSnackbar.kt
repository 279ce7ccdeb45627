/*
 * Shows a snackbar with the added item count and suspends until it is dismissed.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState

suspend fun addToCartSnackbar(
    snackbarHostState: SnackbarHostState,
    itemCount: Int
) {
    snackbarHostState.showSnackbar("Added $itemCount item(s) to cart")
}
