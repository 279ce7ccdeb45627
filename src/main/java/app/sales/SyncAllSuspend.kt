/*
 * Adapts SyncAllAction2 to the launch block shape. The constructor captures the auth repository,
 * the snackbar, six sync managers, six repositories, six list states, the scope and two flags.
 * invoke forwards all of these except the continuation to a new SyncAllAction2 and suspends in
 * execute. The authRepository may be null and is passed on as it is. The scope that invoke
 * receives is ignored; the captured scope goes through instead.
 */
package app.sales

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
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The body SyncAllAction launches: the manual sync of everything ([SyncAllAction2]), in its argument order. */
class SyncAllSuspend(
    private val authRepository: AuthRepository?,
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
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * With an expression body, execute's result becomes invoke's, so it has to be Unit. The order
     * must match SyncAllAction2's parameters. The six list states differ in element type and would
     * fail to compile if swapped. syncing and loading share MutableState<Boolean>, though, so
     * swapping those would compile silently.
     */
    override suspend fun invoke(p1: CoroutineScope) = SyncAllAction2(
        authRepository, snackbarHostState, productSyncManager, movementSyncManager, saleSyncManager,
        refundSyncManager, leadSyncManager, customerSyncManager, syncing, scope, productRepository,
        inventoryMovementRepository, saleRepository, refundRepository, customerRepository, leadRepository,
        products, movements, sales, refunds, customers, leads, loading
    ).execute()
}
