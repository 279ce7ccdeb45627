package com.solsavia.aizahboutiquekmm.data

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.device.AuthRepository
import app.sales.CartItem
import app.sales.SaleRecorder
import com.solsavia.aizahboutiquekmm.data.database.DatabaseDriverFactory
import com.solsavia.aizahboutiquekmm.data.di.repositoryModule
import com.solsavia.aizahboutiquekmm.data.repository.*
import com.solsavia.aizahboutiquekmm.data.sync.*
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.domain.model.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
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

/** Recording, deleting and restoring sales through the repositories as RepositoryModule builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app class is not in the build yet
class SaleStockTest {
    private val app = RuntimeEnvironment.getApplication()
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

    @After fun stop() = stopKoin()

    /** Sells [n] of a new product with [stock] in store, as the new-sale screen does (offline). */
    private suspend fun sell(stock: Int, n: Int, customer: CustomerProfile? = null): Pair<Long, Sale> {
        products.insertProduct(Product(sku = "SKU-$stock", name = "Kurta", price = 100.0, quantity = stock))
        val product = products.getProductBySku("SKU-$stock")!!
        val done = mutableStateOf(false)
        val noMovements = object : FirestoreMovementRemote {
            override suspend fun pushMovements(movements: List<InventoryMovement>) {}
            override suspend fun pullMovements() = emptyList<InventoryMovement>()
            override suspend fun deleteAllMovements() {}
        }
        SaleRecorder(mutableStateListOf(CartItem(product, n)), 100.0 * n, sales, User(id = 1), AuthRepository(app), { done.value = true },
            CoroutineScope(Job()), mutableStateOf(customer), mutableStateOf(PaymentMethod.CASH), mutableStateOf(null),
            mutableStateOf(Instant.fromEpochMilliseconds(5_000)), products, movements, SaleSyncManager(sales, FirestoreSaleRemoteImpl()),
            ProductSyncManager(products, FirestoreProductRemoteImpl()), MovementSyncManager(movements, noMovements),
            mutableStateOf(true), mutableStateOf(false), SnackbarHostState()).record()
        assertTrue("sale not completed", done.value)
        return product.id!! to sales.getAllSales().single()
    }

    @Test fun recordingASaleLowersStockAndLogsMovements() = runBlocking {
        val (id, sale) = sell(stock = 5, n = 2)
        assertEquals(listOf(2), sale.products.map { it.quantity })
        assertEquals(3, products.getProductById(id)!!.quantity)
        val m = movements.getMovementsForProduct(id).single()
        assertEquals(listOf(MovementType.Sale, 5L, 3L, -2L), listOf(m.changeType, m.oldQuantity, m.newQuantity, m.quantityDelta))
    }

    @Test fun deletingRestocksAndRestoreIsRefusedOnShortStockOrDeletedCustomer() = runBlocking {
        val customerId = customers.addCustomer(CustomerProfile(name = "Asha", phone = "9876543210", location = "Pune"))
        val (id, sale) = sell(stock = 4, n = 3, customer = customers.getCustomerById(customerId))
        sales.deleteSale(sale.id)
        assertEquals(4, products.getProductById(id)!!.quantity)
        assertEquals(emptyList<Sale>(), sales.getAllSales())
        assertEquals(MovementType.Return, movements.getMovementsForProduct(id).maxBy { it.timestamp }.changeType)
        assertTrue(sales.validateRestoreSale(sale.id).isValid)

        products.updateProductQuantity(id, 2)
        val short = sales.validateRestoreSale(sale.id)
        assertFalse(short.isValid)
        assertEquals(listOf(3 to 2), short.insufficientStockProducts.map { it.requiredQuantity to it.availableQuantity })

        customers.deleteCustomer(customerId)
        val gone = sales.validateRestoreSale(sale.id)
        assertTrue(!gone.isValid && gone.customerDeleted && gone.customerId == customerId)
    }
}
