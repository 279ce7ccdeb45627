/*
 * Shows the fixed text "Product is added" as a snackbar, suspending until it is dismissed.
 */
package app.presentation.effects

import androidx.compose.material3.SnackbarHostState

class ProductAddedSnackbar(
    private val snackbarHostState: SnackbarHostState
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar("Product is added")
    }
}
