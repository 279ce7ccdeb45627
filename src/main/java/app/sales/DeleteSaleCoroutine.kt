/*
 * Deletes one sale through the repository and reports the outcome in a snackbar, clearing the
 * deleting flag whether the delete succeeds or throws.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository

suspend fun deleteSaleCoroutine(
    saleRepository: SaleRepository,
    saleId: Long,
    snackbarHostState: SnackbarHostState,
    onDeleted: () -> Unit,
    deleting: MutableState<Boolean>
) {
    try {
        saleRepository.deleteSale(saleId)
        // Cleared before showSnackbar, which suspends until the snackbar is dismissed.
        deleting.value = false

        snackbarHostState.showSnackbar("Sale deleted successfully")
        onDeleted()
    } catch (e: Exception) {
        deleting.value = false
        snackbarHostState.showSnackbar("Failed to delete sale: ${e.message}")
    }
}
