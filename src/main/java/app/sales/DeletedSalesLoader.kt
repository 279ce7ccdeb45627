/*
 * Fetches the deleted sales from the repository and copies them into a Compose snapshot list,
 * setting the loading flag while it works and showing any exception's message in a snackbar. It
 * runs as a suspend function of a CoroutineScope.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.CoroutineScope

internal class DeletedSalesLoader(
    private val saleRepository: SaleRepository,
    private val deletedSales: SnapshotStateList<Sale>,
    private val snackbarHostState: SnackbarHostState,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        try {
            val sales = saleRepository.getDeletedSales()
            // Clearing only after the fetch returns keeps the old list in place if the repository
            // throws.
            deletedSales.clear()
            deletedSales.addAll(sales)
            loading.value = false
        } catch (e: Exception) {
            snackbarHostState.showSnackbar("Failed to load deleted sales: ${e.message}")
            loading.value = false
        }
    }
}
