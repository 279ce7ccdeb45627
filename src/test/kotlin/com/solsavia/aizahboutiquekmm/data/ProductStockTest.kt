/*
 * Checks ProductRepository against an AizahBoutiqueDB on the app's own driver: a repeated SKU is
 * refused by the database's unique constraint without adding a row, and quantity changes update
 * the stored stock and mark the product unsynced.
 */
package com.solsavia.aizahboutiquekmm.data

import org.robolectric.RuntimeEnvironment
import com.solsavia.aizahboutiquekmm.data.database.DatabaseDriverFactory
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.domain.model.Product
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Products and stock through the app's own database file and driver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app class is not in the build yet
class ProductStockTest {
    /**
     * A new repository and database object for each test instance.
     */
    private val repo = ProductRepository(AizahBoutiqueDB(DatabaseDriverFactory(RuntimeEnvironment.getApplication()).createDriver()))

    @Test fun duplicateSkuIsRefused() = runBlocking {
        repo.insertProduct(Product(sku = "TOP-1", name = "Top", price = 10.0, quantity = 3))
        val error = runCatching { repo.insertProduct(Product(sku = "TOP-1", name = "Other", price = 5.0)) }.exceptionOrNull()
        // The refusal is the database's unique constraint error on the SKU, and the count stays at
        // 1.
        assertTrue("$error", error?.message?.contains("UNIQUE constraint failed", ignoreCase = true) == true)
        assertEquals(1L, repo.countAllProducts())
    }

    @Test fun stockChangesAreStoredAndMarkedUnsynced() = runBlocking {
        // Stored as already synced, so the later unsynced listing can only come from the quantity
        // changes.
        repo.insertProduct(Product(sku = "BAG-1", name = "Bag", price = 20.0, quantity = 5, synced = true))
        val id = repo.getProductBySku("BAG-1")!!.id!!
        repo.updateProductQuantity(id, 2)
        // Stock is set from 5 to 2, then 1 is deducted, leaving 1.
        repo.deduceStockQuantity(id, 1)
        val stored = repo.getProductById(id)!!
        assertEquals(1, stored.quantity)
        // The whole stored product equals the single unsynced one, so the changed quantity and the
        // cleared synced flag are both checked.
        assertEquals(listOf(stored), repo.getUnsyncedProducts())
    }
}
