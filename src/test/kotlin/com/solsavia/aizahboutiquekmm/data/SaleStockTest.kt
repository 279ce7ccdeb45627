/*
 * Uses the repositories built by repositoryModule over a fresh database to test sales, stock,
 * inventory movements, customers and refunds. The sell helper records a sale through SaleRecorder,
 * the class the new-sale screen uses, and returns the product's id and the stored sale; the refund
 * tests run FullRefundAction and RefundSubmitAction and read their outcome from the snackbar they
 * show. Stock is checked before and after each step and the logged movements are checked for old
 * and new quantities. Koin starts as each test's instance is built and stops after the test.
 */
package com.solsavia.aizahboutiquekmm.data

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import app.device.AuthRepository
import app.sales.CartItem
import app.sales.FullRefundAction
import app.sales.RefundSubmitAction
import app.sales.RefundSubmitHandler
import app.sales.SaleRecorder
import com.solsavia.aizahboutiquekmm.data.database.DatabaseDriverFactory
import com.solsavia.aizahboutiquekmm.data.di.repositoryModule
import com.solsavia.aizahboutiquekmm.data.repository.*
import com.solsavia.aizahboutiquekmm.data.sync.*
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.domain.model.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Recording, deleting, restoring and refunding sales through the repositories as RepositoryModule builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app class is not in the build yet
class SaleStockTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The database, product repository and user repository are declared here; repositoryModule
     * supplies the other repositories taken below.
     */
    private val koin = startKoin {
        modules(module {
            single { AizahBoutiqueDB(DatabaseDriverFactory(app).createDriver()) }
            single { ProductRepository(get()) }
            single<UserRepository> { UserRepositoryImplDB(get()) }
        }, repositoryModule)
    }.koin
    private val sales = koin.get<SaleRepository>()
    private val products = koin.get<ProductRepository>()
    private val movements = koin.get<InventoryMovementRepository>()
    private val customers = koin.get<CustomerRepositoryImpl>()
    private val refunds = koin.get<RefundRepository>()
    /**
     * A movement remote that pushes nowhere and pulls nothing, so movement sync has no remote
     * data.
     */
    private val noMovements = object : FirestoreMovementRemote {
        override suspend fun pushMovements(movements: List<InventoryMovement>) {}
        override suspend fun pullMovements() = emptyList<InventoryMovement>()
        override suspend fun deleteAllMovements() {}
    }
    private val movementSync = MovementSyncManager(movements, noMovements)
    private val refundSync = RefundSyncManager(refunds, FirestoreRefundRemoteImpl())

    @After fun stop() = stopKoin()

    /** Sells [n] of a new product with [stock] in store, as the new-sale screen does (offline). */
    private suspend fun sell(stock: Int, n: Int, customer: CustomerProfile? = null): Pair<Long, Sale> {
        // The SKU is built from the stock, so one test can call sell only once per stock value.
        products.insertProduct(Product(sku = "SKU-$stock", name = "Kurta", price = 100.0, quantity = stock))
        val product = products.getProductBySku("SKU-$stock")!!
        val done = mutableStateOf(false)
        // The cart holds n units, the total is 100 × n, the payment method is cash and the sale
        // time is 5 000 ms after the epoch.
        SaleRecorder(mutableStateListOf(CartItem(product, n)), 100.0 * n, sales, User(id = 1), AuthRepository(app), { done.value = true },
            CoroutineScope(Job()), mutableStateOf(customer), mutableStateOf(PaymentMethod.CASH), mutableStateOf(null),
            mutableStateOf(Instant.fromEpochMilliseconds(5_000)), products, movements, SaleSyncManager(sales, FirestoreSaleRemoteImpl()),
            ProductSyncManager(products, FirestoreProductRemoteImpl()), movementSync,
            mutableStateOf(true), mutableStateOf(false), SnackbarHostState()).record()
        // The completion callback must have run before record returns.
        assertTrue("sale not completed", done.value)
        // Expects exactly one stored sale, so this helper can be used once per test.
        return product.id!! to sales.getAllSales().single()
    }

    /** Runs [action] and returns the snackbar message it ends with, dismissing it as the screen's SnackbarHost would. */
    private suspend fun snackbar(action: CoroutineScope.(SnackbarHostState) -> Unit): String = coroutineScope {
        val host = SnackbarHostState()
        action(host)
        withTimeout(10_000) { while (host.currentSnackbarData == null) delay(10) }
        host.currentSnackbarData!!.run { dismiss(); visuals.message }
    }

    @Test fun recordingASaleLowersStockAndLogsMovements() = runBlocking {
        val (id, sale) = sell(stock = 5, n = 2)
        assertEquals(listOf(2), sale.products.map { it.quantity })
        assertEquals(3, products.getProductById(id)!!.quantity)
        val m = movements.getMovementsForProduct(id).single()
        // Selling 2 from 5 leaves 3, logged as one Sale movement with a delta of -2.
        assertEquals(listOf(MovementType.Sale, 5L, 3L, -2L), listOf(m.changeType, m.oldQuantity, m.newQuantity, m.quantityDelta))
    }

    @Test fun aSaleWithoutAStaffUserIsListed() = runBlocking {
        products.insertProduct(Product(sku = "SKU-1", name = "Kurta", price = 100.0, quantity = 3))
        val id = sales.recordSale(Sale(products = listOf(SaleItem(products.getProductBySku("SKU-1")!!, 1, 100.0)), totalAmount = 100.0, paymentMethod = PaymentMethod.CASH))
        assertEquals(listOf(id), sales.getAllSales().map { it.id })
        // A sale recorded without a staff user is still listed, and comes back with a null
        // staffUser.
        assertEquals(null, sales.getSaleById(id)!!.staffUser)
    }

    /**
     * Stock 4, sell 3, leaving 1; deleting the sale puts it back to 4. With stock set to 2 the
     * restore needs 3 but finds 2; with the customer deleted the restore is refused and names that
     * customer. With the customer restored and stock set to 5, restoring sells 3 again, leaving 2,
     * and logs a Sale movement from 5 to 2.
     */
    @Test fun deletingRestocksAndRestoreIsRefusedOnShortStockOrDeletedCustomer() = runBlocking {
        val customerId = customers.addCustomer(CustomerProfile(name = "Asha", phone = "9876543210", location = "Pune"))
        val (id, sale) = sell(stock = 4, n = 3, customer = customers.getCustomerById(customerId))
        sales.deleteSale(sale.id)
        assertEquals(4, products.getProductById(id)!!.quantity)
        assertEquals(emptyList<Sale>(), sales.getAllSales())
        // The latest movement is the Return logged by the delete.
        assertEquals(MovementType.Return, movements.getMovementsForProduct(id).maxBy { it.timestamp }.changeType)
        assertTrue(sales.validateRestoreSale(sale.id).isValid)

        products.updateProductQuantity(id, 2)
        val short = sales.validateRestoreSale(sale.id)
        assertFalse(short.isValid)
        assertEquals(listOf(3 to 2), short.insufficientStockProducts.map { it.requiredQuantity to it.availableQuantity })

        customers.deleteCustomer(customerId)
        val gone = sales.validateRestoreSale(sale.id)
        assertTrue(!gone.isValid && gone.customerDeleted && gone.customerId == customerId)

        customers.restoreCustomer(customerId)
        products.updateProductQuantity(id, 5)
        assertTrue(sales.validateRestoreSale(sale.id).isValid)
        sales.restoreSale(sale.id)
        assertEquals(2, products.getProductById(id)!!.quantity)
        assertEquals(listOf(sale.id), sales.getAllSales().map { it.id })
        assertTrue(movements.getMovementsForProduct(id).any { it.changeType == MovementType.Sale && it.oldQuantity == 5L && it.newQuantity == 2L })
    }

    @Test fun fullRefundRestocksEveryItem() = runBlocking {
        val (id, sale) = sell(stock = 5, n = 3)
        val stored = mutableStateOf(emptyList<Refund>())
        val message = snackbar { host ->
            launch { FullRefundAction(products, movements, "torn", movementSync, refunds, refundSync, sale.id, host, mutableStateOf(sale), stored, mutableStateOf(false)).run() }
        }
        assertEquals("Full refund processed successfully", message)
        assertEquals(5, products.getProductById(id)!!.quantity)
        assertTrue(movements.getMovementsForProduct(id).any { it.changeType == MovementType.Return && it.oldQuantity == 2L && it.newQuantity == 5L })
        // The stored refund is FULL and holds the sale's single item with all 3 units.
        assertEquals(listOf(RefundType.FULL to listOf(3)), stored.value.map { it.refundType to it.items.map { i -> i.refundedQuantity } })
    }

    @Test fun partialRefundRestocksTheChosenQuantities() = runBlocking {
        val (id, sale) = sell(stock = 6, n = 3)
        val stored = mutableStateOf(emptyList<Refund>())
        val message = snackbar { host -> // the refund sheet's submit button, with 2 of the 3 chosen
            val submit = RefundSubmitHandler(this, products, movements, movementSync, refunds, refundSync, sale.id, host, mutableStateOf(sale), stored, mutableStateOf(false), mutableStateOf(true))
            // Refunds 2 of the 3 units sold, with "size" as the reason.
            RefundSubmitAction(true, this, sale, submit, host, mutableStateOf("size"), mutableStateMapOf(id to 2)).invoke()
        }
        assertEquals("Partial refund processed successfully", message)
        // Selling 3 from 6 leaves 3; restocking the 2 refunded units gives 5.
        assertEquals(5, products.getProductById(id)!!.quantity)
        val refund = stored.value.single()
        // The refunded amount is 2 units × 100 = 200.
        assertEquals(listOf(RefundType.PARTIAL, 200.0, listOf(2)), listOf(refund.refundType, refund.totalRefundAmount, refund.items.map { it.refundedQuantity }))
    }
}
