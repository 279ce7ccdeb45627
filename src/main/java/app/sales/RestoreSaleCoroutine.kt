/*
 * Restores one sale through the repository and reports the outcome in a snackbar, clearing the
 * restoring flag whether the restore succeeds or throws.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository

suspend fun restoreSaleCoroutine(
    saleRepository: SaleRepository,
    saleId: Long,
    snackbarHostState: SnackbarHostState,
    onRestored: () -> Unit,
    restoring: MutableState<Boolean>
) {
    try {
        saleRepository.restoreSale(saleId)
        restoring.value = false

        snackbarHostState.showSnackbar("Sale restored successfully")
        // Runs only once the success snackbar is dismissed, since showSnackbar suspends until
        // then.
        onRestored()
    } catch (e: Exception) {
        restoring.value = false
        snackbarHostState.showSnackbar("Failed to restore sale: ${e.message}")
    }
}
