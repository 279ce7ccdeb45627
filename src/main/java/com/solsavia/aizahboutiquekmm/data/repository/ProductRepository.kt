/*
 * Gives the app's screens and sync code a coroutine-friendly product store. Each suspend method
 * switches to Dispatchers.IO and then either runs a ProductQueries statement itself or passes this
 * repository to a same-named top-level helper that builds the query. Writes fill missing createdAt
 * and updatedAt with the current time and convert the Int quantities and the Boolean synced flag
 * to the table's Long columns. Every write notifies the Product table, so getAllProducts and the
 * other live queries re-emit. The two pager functions wrap a fetcher that chooses the plain or the
 * filtered page query.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.db.ProductQueries
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.data.paging.Pager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * The product and stock store on the local Product table. Reads and writes run on Dispatchers.IO;
 * the paged and filtered reads live in the ProductRepository*.kt files next to this one.
 */
@OptIn(ExperimentalTime::class)
class ProductRepository(private val database: AizahBoutiqueDB) {
    /**
     * Public, so the top-level helpers that receive this repository can reach the queries; the
     * instance comes from the database, not from a new driver.
     */
    val productQueries: ProductQueries = database.productQueries

    /**
     * Epoch milliseconds, the unit stored in createdAt and updatedAt and compared by the
     * recently-added and recently-updated filters.
     */
    private fun now() = Clock.System.now().toEpochMilliseconds()

    /** Re-emits the whole list, ordered by name, after every write to Product. */
    fun getAllProducts(): Flow<List<Product>> =
        productQueries.selectAllProducts(::productFromRow).asFlow().mapToList(Dispatchers.IO)

    /**
     * A one-time snapshot in the same name order as getAllProducts; it does not follow later
     * writes.
     */
    suspend fun getAllProductsNow(): List<Product> = withContext(Dispatchers.IO) {
        productQueries.selectAllProducts(::productFromRow).executeAsList()
    }

    /**
     * The inner call takes two arguments while this member takes only an id, so it resolves to a
     * top-level helper and is not a recursive call.
     */
    suspend fun getProductById(id: Long): Product? = withContext(Dispatchers.IO) { getProductById(this@ProductRepository, id) }

    suspend fun getProductBySku(sku: String): Product? = withContext(Dispatchers.IO) { getProductBySku(this@ProductRepository, sku) }

    /**
     * The helper is passed limit before offset, the same order the paged SQL binds them.
     */
    suspend fun getProductsPaged(limit: Int, offset: Int): List<Product> =
        withContext(Dispatchers.IO) { getProductsPaged(this@ProductRepository, limit, offset) }

    /**
     * The helper takes its arguments in a different order from this method; keep the positions in
     * step when changing either signature.
     */
    suspend fun getProductsPagedFiltered(limit: Int, offset: Int, query: String?, category: String?): List<Product> =
        withContext(Dispatchers.IO) { getProductsPagedFiltered(query, this@ProductRepository, category, limit, offset) }

    /**
     * Each flag or day value narrows the result further; the SQL combines every active filter with
     * AND.
     */
    suspend fun getProductsPagedWithAllFilters(
        limit: Int,
        offset: Int,
        searchQuery: String?,
        category: String?,
        showLowStockOnly: Boolean,
        showCriticalOnly: Boolean,
        showBelowMinOnly: Boolean,
        showRecentlyAdded: Int?,
        showRecentlyUpdated: Int?,
    ): List<Product> = withContext(Dispatchers.IO) {
        // The helper's argument order (query, added, updated, repository, category, stock flags,
        // limit, offset) differs from this method's, so a new filter must be inserted at the
        // matching position in both.
        getProductsPagedWithAllFilters(searchQuery, showRecentlyAdded, showRecentlyUpdated, this@ProductRepository, category,
            showLowStockOnly, showCriticalOnly, showBelowMinOnly, limit, offset)
    }

    /**
     * Counts every row whatever the filters, unlike the two filtered counts below.
     */
    suspend fun countAllProducts(): Long = withContext(Dispatchers.IO) { productQueries.countAllProducts().executeAsOne() }

    /**
     * Meant to pair with getProductsPagedFiltered for the same query and category, so the total
     * matches the pages.
     */
    suspend fun countProductsFiltered(query: String?, category: String?): Long =
        withContext(Dispatchers.IO) { countProductsFiltered(this@ProductRepository, query, category) }

    /**
     * The stock flags here are named lowStockOnly, outOfStockOnly and belowMinOnly, while the
     * paged method calls them showLowStockOnly, showCriticalOnly and showBelowMinOnly, in the same
     * positions.
     */
    suspend fun countProductsWithAllFilters(
        searchQuery: String?,
        category: String?,
        lowStockOnly: Boolean,
        outOfStockOnly: Boolean,
        belowMinOnly: Boolean,
        recentlyAddedDays: Int?,
        recentlyUpdatedDays: Int?,
    ): Long = withContext(Dispatchers.IO) {
        // As with the paged variant, the helper's argument order differs from this method's.
        countProductsWithAllFilters(this@ProductRepository, searchQuery, recentlyAddedDays, recentlyUpdatedDays, category,
            lowStockOnly, outOfStockOnly, belowMinOnly)
    }

    /** Pages the products matching query and category; a blank query with no category pages them all. */
    fun getProductsPager(query: String, category: String?): Pager<Product> =
        Pager(scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)) { offset, limit ->
            if (query.isBlank() && category == null) getProductsPaged(limit, offset)
            else getProductsPagedFiltered(limit, offset, query, category)
        }

    /** Category ids number the configured categories from 1, as CategoryRepository lists them. */
    fun productPager(query: String, categoryId: Long?): Pager<Product> =
        getProductsPager(query, categoryId?.let { ConfigurationRepository(database).categories.value.getOrNull(it.toInt() - 1) })

    /**
     * Rows whose synced column is 0. Stock changes made through updateProductQuantity or
     * deduceStockQuantity set that column, so those products show up here.
     */
    suspend fun getUnsyncedProducts(): List<Product> = withContext(Dispatchers.IO) { getUnsyncedProducts(this@ProductRepository) }

    /**
     * NULL and empty categories are excluded by the SQL. Each remaining name appears once, sorted
     * ascending.
     */
    suspend fun getAllDistinctCategories(): List<String> = withContext(Dispatchers.IO) {
        productQueries.selectAllDistinctCategories().executeAsList()
    }

    /** A product whose sku (or non-null barcode) is taken fails with the UNIQUE constraint. */
    suspend fun insertProduct(product: Product) = withContext(Dispatchers.IO) {
        // One timestamp is read, so a product with neither time gets equal createdAt and
        // updatedAt.
        val time = now()
        // Int quantities widen to Long without loss. The synced Boolean is stored as 1 or 0.
        productQueries.insertProduct(product.sku, product.name, product.description, product.category, product.price,
            product.costPrice, product.quantity.toLong(), product.minQuantity.toLong(), product.imageUrl, product.base64Image,
            product.size, product.color, product.barcode, product.createdAt ?: time, product.updatedAt ?: time,
            if (product.synced) 1L else 0L)
        // Returns Unit so that callers do not see the driver's QueryResult.
        Unit
    }

    /** Keeps the product's own id, e.g. when restoring a backup. */
    suspend fun insertProductWithId(product: Product) = withContext(Dispatchers.IO) {
        // As in insertProduct, one timestamp fills both missing times.
        val time = now()
        // The product's id is bound as given; the statement binds a null id as NULL.
        productQueries.insertProductWithId(product.id, product.sku, product.name, product.description, product.category,
            product.price, product.costPrice, product.quantity.toLong(), product.minQuantity.toLong(), product.imageUrl,
            product.base64Image, product.size, product.color, product.barcode, product.createdAt ?: time,
            product.updatedAt ?: time, if (product.synced) 1L else 0L)
        // Returns Unit so that callers do not see the driver's QueryResult.
        Unit
    }

    /** Stores a product pulled from Firestore under its own id, replacing the local row. */
    suspend fun upsertProduct(product: Product) = withContext(Dispatchers.IO) {
        // As in the two inserts, one timestamp fills both missing times.
        val time = now()
        // A null id is sent as 0 rather than NULL, so SQLite does not choose a fresh id here. The
        // REPLACE also removes any other row that has the same sku or barcode.
        productQueries.upsertProduct(product.id ?: 0L, product.sku, product.name, product.description, product.category,
            product.price, product.costPrice, product.quantity.toLong(), product.minQuantity.toLong(), product.imageUrl,
            product.base64Image, product.size, product.color, product.barcode, product.createdAt ?: time,
            product.updatedAt ?: time, if (product.synced) 1L else 0L)
        // Returns Unit so that callers do not see the driver's QueryResult.
        Unit
    }

    /**
     * updatedAt is always the current time, and createdAt is left as stored. synced is written as
     * the product carries it, so an edited product stays marked synced unless the caller has
     * cleared the flag.
     */
    suspend fun updateProduct(product: Product) = withContext(Dispatchers.IO) {
        // A null id is bound as 0, so the update changes only a row whose id is 0.
        productQueries.updateProduct(product.sku, product.name, product.description, product.category, product.price,
            product.costPrice, product.quantity.toLong(), product.minQuantity.toLong(), product.imageUrl, product.base64Image,
            product.size, product.color, product.barcode, now(), if (product.synced) 1L else 0L, product.id ?: 0L)
        Unit
    }

    /**
     * Sets an absolute quantity. The SQL also sets synced to 0, so the new stock is picked up by
     * getUnsyncedProducts.
     */
    suspend fun updateProductQuantity(productId: Long, newQuantity: Int) = withContext(Dispatchers.IO) {
        productQueries.updateProductQuantity(newQuantity.toLong(), now(), productId)
        Unit
    }

    /**
     * Subtracts inside SQL from the stored value, with no lower bound. For example, stock 3 minus
     * 5 stores -2.
     */
    suspend fun deduceStockQuantity(productId: Long, quantity: Int) = withContext(Dispatchers.IO) {
        productQueries.deduceStockQuantity(quantity.toLong(), now(), productId)
        Unit
    }

    /**
     * Touches only synced; updatedAt keeps its last value.
     */
    suspend fun markProductSynced(productId: Long) = withContext(Dispatchers.IO) {
        productQueries.markProductSynced(productId)
        Unit
    }

    /**
     * An id with no row deletes nothing and raises no error; listeners are still notified.
     */
    suspend fun deleteProduct(productId: Long) = withContext(Dispatchers.IO) {
        productQueries.deleteProduct(productId)
        Unit
    }

    /**
     * Clears the whole table in one statement, for example before a restore inserts rows back with
     * insertProductWithId.
     */
    suspend fun deleteAllProducts() = withContext(Dispatchers.IO) {
        productQueries.deleteAllProducts()
        Unit
    }
}

/** Column order of the Product table; synced is stored as 1 or 0. */
internal fun productFromRow(
    id: Long, sku: String, name: String, description: String?, category: String?, price: Double, costPrice: Double?,
    quantity: Long, minQuantity: Long, imageUrl: String?, base64Image: String?, size: String?, color: String?,
    barcode: String?, createdAt: Long, updatedAt: Long, synced: Long,
) = Product(id, sku, name, description, category, price, costPrice, quantity.toInt(), minQuantity.toInt(), imageUrl,
    base64Image, size, color, barcode, createdAt, updatedAt, synced == 1L)
