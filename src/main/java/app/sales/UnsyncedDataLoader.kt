package app.sales

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale

/** Loads every entity collection that may still be flagged as unsynced. */
suspend fun loadUnsyncedData(
    productRepository: ProductRepository,
    inventoryMovementRepository: InventoryMovementRepository,
    saleRepository: SaleRepository,
    refundRepository: RefundRepository,
    customerRepository: CustomerRepository,
    leadRepository: LeadRepository,
    snackbarHostState: SnackbarHostState,
    isLoadingState: MutableState<Boolean>,
    productsState: MutableState<List<*>>,
    movementsState: MutableState<List<*>>,
    salesState: MutableState<List<Sale>>,
    refundsState: MutableState<List<Refund>>,
    customersState: MutableState<List<*>>,
    leadsState: MutableState<List<*>>
) {
    isLoadingState.value = true
    try {
        // Loaded in this order; if one call throws, the states before it keep their new values and
        // the ones after keep their old ones.
        productsState.value = productRepository.getUnsyncedProducts()
        movementsState.value = inventoryMovementRepository.getUnsyncedMovements()
        salesState.value = saleRepository.getUnSyncedSales()
        refundsState.value = refundRepository.getUnsyncedRefunds()
        // Deleted customers are included so their deletions are listed as unsynced too.
        customersState.value = customerRepository.getUnsyncedCustomersIncludeDeleted()
        leadsState.value = leadRepository.getUnsyncedLeads()
    } catch (e: Exception) {
        // showSnackbar suspends until the message is dismissed or times out, so loading stays true
        // until then.
        snackbarHostState.showSnackbar(
            message = "Failed to load unsynced data: ${e.message}",
            duration = SnackbarDuration.Long
        )
    } finally {
        // Runs on success and failure alike, so the loading flag is always cleared.
        isLoadingState.value = false
    }
}
