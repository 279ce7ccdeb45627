/*
 * Refreshes the sync status screen's six lists of records that are not yet synced: products,
 * movements, sales, refunds, customers and leads. Each list comes from its own repository query.
 * UnsyncedDataLoader stores the repositories and typed states and forwards them to
 * loadUnsyncedData as a suspend function of a CoroutineScope. A failure is reported through a
 * snackbar, and the loading flag is cleared in every case.
 */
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
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.Lead
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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
    // Set before any query so the screen shows loading for the whole sequence.
    isLoadingState.value = true
    // The queries run one after another. If one throws, the rest are skipped, so states assigned
    // before it hold fresh data while later ones keep their previous values.
    try {
        productsState.value = productRepository.getUnsyncedProducts()
        movementsState.value = inventoryMovementRepository.getUnsyncedMovements()
        salesState.value = saleRepository.getUnSyncedSales()
        refundsState.value = refundRepository.getUnsyncedRefunds()
        customersState.value = customerRepository.getUnsyncedCustomersIncludeDeleted()
        leadsState.value = leadRepository.getUnsyncedLeads()
    } catch (e: Exception) {
        // showSnackbar suspends until the snackbar is dismissed or times out. Because the finally
        // block runs only after that, the loading flag stays true while the message is shown.
        snackbarHostState.showSnackbar(
            message = "Failed to load unsynced data: ${e.message}",
            duration = SnackbarDuration.Long
        )
    } finally {
        // Clears loading on success and on any failure caught above.
        isLoadingState.value = false
    }
}

/**
 * [loadUnsyncedData] over the sync status screen's lists, as the screen's first load
 * (SaleDataLoaderCoroutine) and the sync of everything (SyncAllAction2) run it.
 */
@Suppress("UNCHECKED_CAST")
class UnsyncedDataLoader(
    private val productRepository: ProductRepository,
    private val inventoryMovementRepository: InventoryMovementRepository,
    private val saleRepository: SaleRepository,
    private val refundRepository: RefundRepository,
    private val customerRepository: CustomerRepository,
    private val leadRepository: LeadRepository,
    private val snackbarHostState: SnackbarHostState,
    private val products: MutableState<List<Product>>,
    private val movements: MutableState<List<InventoryMovement>>,
    private val sales: MutableState<List<Sale>>,
    private val refunds: MutableState<List<Refund>>,
    private val customers: MutableState<List<CustomerProfile>>,
    private val leads: MutableState<List<Lead>>,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java coroutine bodies launch, with their (unused) continuation last. */
    constructor(
        productRepository: ProductRepository, inventoryMovementRepository: InventoryMovementRepository,
        saleRepository: SaleRepository, refundRepository: RefundRepository, customerRepository: CustomerRepository,
        leadRepository: LeadRepository, snackbarHostState: SnackbarHostState, products: MutableState<List<Product>>,
        movements: MutableState<List<InventoryMovement>>, sales: MutableState<List<Sale>>, refunds: MutableState<List<Refund>>,
        customers: MutableState<List<CustomerProfile>>, leads: MutableState<List<Lead>>, loading: MutableState<Boolean>,
        continuation: Continuation<*>?,
    ) : this(
        productRepository, inventoryMovementRepository, saleRepository, refundRepository, customerRepository,
        leadRepository, snackbarHostState, products, movements, sales, refunds, customers, leads, loading
    )

    /**
     * The scope argument is not used; the call only runs execute.
     */
    override suspend fun invoke(p1: CoroutineScope) = execute()

    /**
     * The typed states are cast to star-projected lists to match loadUnsyncedData's parameters.
     * Generics are erased, so the casts never fail, and each state receives whatever list its
     * repository returns.
     */
    suspend fun execute() = loadUnsyncedData(
        productRepository, inventoryMovementRepository, saleRepository, refundRepository, customerRepository,
        leadRepository, snackbarHostState, loading, products as MutableState<List<*>>,
        movements as MutableState<List<*>>, sales, refunds, customers as MutableState<List<*>>, leads as MutableState<List<*>>
    )
}
