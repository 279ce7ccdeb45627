package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.presentation.screens.setFlagState

suspend fun restoreAllSales(
    selectedIds: SnapshotStateSet<Long>,
    repository: SaleRepository,
    sales: SnapshotStateList<Sale>,
    snackbarHostState: SnackbarHostState,
    isLoading: MutableState<Boolean>,
    isSelecting: MutableState<Boolean>,
    restoreMode: MutableState<RestoreMode>,
    restoreDialogVisible: MutableState<Boolean>,
) {
    // The loading flag is cleared in finally, so it resets whether the restore succeeds or throws.
    isLoading.value = true
    val restored = mutableListOf<Long>()
    try {
        // If one restore throws, the earlier ones stay restored; they leave the selection and the
        // list is reloaded, while the mode and dialog are left as they were.
        selectedIds.forEach { id ->
            repository.restoreSale(id)
            restored.add(id)
        }

        // The deleted list is reloaded instead of removing ids locally, so it matches what the
        // repository now holds.
        reloadDeletedSales(repository, sales)

        // Read before the clear below, or the message would always report zero.
        val restoredCount = selectedIds.size
        selectedIds.clear()
        isSelecting.value = false

        val message = when (restoreMode.value) {
            RestoreMode.ALL -> "All sales restored successfully"
            RestoreMode.MULTIPLE -> "$restoredCount sales restored successfully"
            RestoreMode.SINGLE -> "Sale restored successfully"
            RestoreMode.NONE -> "Sales restored"
        }

        // showSnackbar suspends until the snackbar is dismissed, so the dialog closes and the mode
        // resets only after that.
        snackbarHostState.showSnackbar(message)
        setFlagState(restoreDialogVisible, false)
        restoreMode.value = RestoreMode.NONE

    } catch (e: Exception) {
        selectedIds.removeAll(restored)
        // A failing reload leaves the list as it was; the restore's failure is reported below.
        runCatching { reloadDeletedSales(repository, sales) }
        snackbarHostState.showSnackbar("Failed to restore: ${e.message}")
    } finally {
        isLoading.value = false
    }
}

/** Replaces [sales] with the deleted sales [repository] holds now. */
private suspend fun reloadDeletedSales(repository: SaleRepository, sales: SnapshotStateList<Sale>) {
    val updated = repository.getDeletedSales()
    sales.clear()
    sales.addAll(updated)
}
