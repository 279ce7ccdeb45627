/*
 * Sends each kind of locally unsynced data to the remote side in a fixed order, then reloads the
 * unsynced lists in the background and reports the result in a snackbar. execute is the entry
 * point. It checks connectivity when a checker is given, sets the shared syncing flag, and runs
 * the six sync managers one after another. It clears the flag whatever the outcome. The reload
 * writes into the same MutableState lists and loading flag that the caller passed in, so anything
 * observing them updates when UnsyncedDataLoader finishes.
 */
package app.sales

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.device.AuthRepository
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.Lead
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every MutableState parameter belongs to the caller and is shared with it, so writes made here
 * and by the loader are visible to whoever observes those states.
 */
class SyncAllAction2(
    private val connectivityChecker: AuthRepository?,
    private val snackbarHostState: SnackbarHostState,
    private val productSyncManager: ProductSyncManager,
    private val movementSyncManager: MovementSyncManager,
    private val saleSyncManager: SaleSyncManager,
    private val refundSyncManager: RefundSyncManager,
    private val leadSyncManager: LeadSyncManager,
    private val customerSyncManager: CustomerSyncManager,
    private val syncing: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val productRepository: ProductRepository,
    private val inventoryMovementRepository: InventoryMovementRepository,
    private val saleRepository: SaleRepository,
    private val refundRepository: RefundRepository,
    private val customerRepository: CustomerRepository,
    private val leadRepository: LeadRepository,
    private val products: MutableState<List<Product>>,
    private val movements: MutableState<List<InventoryMovement>>,
    private val sales: MutableState<List<Sale>>,
    private val refunds: MutableState<List<Refund>>,
    private val customers: MutableState<List<CustomerProfile>>,
    private val leads: MutableState<List<Lead>>,
    private val loading: MutableState<Boolean>,
) {
    /**
     * A null connectivityChecker skips the connectivity check and goes straight to syncing.
     */
    suspend fun execute() {
        // Check connectivity before starting sync
        if (connectivityChecker != null && !connectivityChecker.isConnected()) {
            snackbarHostState.showSnackbar(
                message = "Internet not available",
                duration = SnackbarDuration.Short
            )
            // Returning here leaves syncing untouched, because it has not been set to true yet.
            return
        }
        syncing.value = true
        // The managers run in sequence, so an exception from any one of them skips the remaining
        // managers, the background reload and the success message, and goes to the catch below
        // with its message or "Unknown error".
        try {
            // Sync unsynced products
            productSyncManager.syncToRemote()

            // Sync unsynced inventory movements
            movementSyncManager.syncToRemote()

            // Sync unsynced sales
            saleSyncManager.syncToRemote()

            // Sync unsynced refunds
            refundSyncManager.syncToRemote()

            // Sync unsynced leads
            leadSyncManager.syncToRemote()

            // Sync unsynced customers
            customerSyncManager.syncToRemote()

            // Reload unsynced data to refresh UI (runs in background)
            scope.launch {
                // This is launched in scope rather than awaited, so the success snackbar can
                // appear before the lists are reloaded, and an exception thrown inside the loader
                // is not caught by the surrounding try.
                UnsyncedDataLoader(
                    productRepository,
                    inventoryMovementRepository,
                    saleRepository,
                    refundRepository,
                    customerRepository,
                    leadRepository,
                    snackbarHostState,
                    products,
                    movements,
                    sales,
                    refunds,
                    customers,
                    leads,
                    loading
                ).execute()
            }

            // Show success message
            snackbarHostState.showSnackbar(
                message = "Sync completed successfully!",
                duration = SnackbarDuration.Short
            )
        } catch (e: Exception) {
            // Show error message
            snackbarHostState.showSnackbar(
                message = "Sync failed: ${e.message ?: "Unknown error"}",
                duration = SnackbarDuration.Long
            )
        } finally {
            // Because this reset is in finally, the flag returns to false after success, after a
            // caught failure, and when the coroutine is cancelled.
            syncing.value = false
        }
    }
}
