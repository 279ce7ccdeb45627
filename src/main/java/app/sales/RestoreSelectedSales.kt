package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Sale

// The restore dialog's two steps over sale ids kept as text (CustomerFormActions): the check of the
// chosen sales, then their restore, with the dialog's progress and message.

/**
 * Checks the sales of [selectedIds] in turn ([SaleRepository.validateRestoreSale]), [progress] going
 * from 0 to 1 meanwhile: the first that can't be restored stops the check and its reason goes to
 * [message] and the snackbar; when all pass, the confirmation opens ([dialog]).
 */
suspend fun validateRestoreSalesAction(
    selectedIds: SnapshotStateSet<String>,
    repository: SaleRepository,
    snackbarHostState: SnackbarHostState,
    restoring: MutableState<Boolean>,
    progress: MutableState<Float>,
    message: MutableState<String?>,
    dialog: MutableState<Boolean>,
) {
    restoring.value = true
    message.value = null
    try {
        val ids = selectedIds.toList()
        ids.forEachIndexed { index, id ->
            val validation = repository.validateRestoreSale(id.toLong())
            progress.value = (index + 1f) / ids.size
            if (!validation.isValid) {
                val reason = if (validation.customerDeleted) {
                    "Customer '${validation.customerName ?: "Unknown"}' of sale #$id was deleted"
                } else validation.message
                message.value = reason
                snackbarHostState.showSnackbar(reason)
                return
            }
        }
        dialog.value = true
    } finally {
        restoring.value = false
    }
}

/**
 * Restores the sales of [selectedIds] ([SaleRepository.restoreSale]), [progress] going from 0 to 1,
 * then reloads the deleted [sales], clears the selection, closes the dialog and tells how many were
 * restored (in [message] and the snackbar); a failure stops there and is told the same way.
 */
suspend fun restoreAllSalesCoroutine(
    selectedIds: SnapshotStateSet<String>,
    repository: SaleRepository,
    sales: SnapshotStateList<Sale>,
    snackbarHostState: SnackbarHostState,
    restoring: MutableState<Boolean>,
    progress: MutableState<Float>,
    message: MutableState<String?>,
    dialog: MutableState<Boolean>,
) {
    restoring.value = true
    val outcome = try {
        val ids = selectedIds.toList()
        ids.forEachIndexed { index, id ->
            repository.restoreSale(id.toLong())
            progress.value = (index + 1f) / ids.size
        }
        sales.clear()
        sales.addAll(repository.getDeletedSales())
        selectedIds.clear()
        dialog.value = false
        if (ids.size == 1) "Sale restored successfully" else "${ids.size} sales restored successfully"
    } catch (e: Exception) {
        "Failed to restore: ${e.message}"
    } finally {
        restoring.value = false
    }
    message.value = outcome
    snackbarHostState.showSnackbar(outcome)
}
