package app.sales

import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.Product

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Clock

/**
 * Adds a manually entered product to the inventory.
 *
 * @param label The product name entered by the user
 * @param price The selling price entered by the user
 * @param discount The discount amount
 * @param stock The quantity to add
 */
internal suspend fun addManualProduct(
    label: String,
    price: Double,
    discount: Double?,
    stock: Int,
    productRepository: ProductRepository,
    onProductAdded: (NewSaleEvent) -> Unit,
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
    isSaving: MutableState<Boolean>,
    cartItems: SnapshotStateList<CartItem>,
    productSyncManager: ProductSyncManager
) {
    // The id, the SKU suffix and dateAdded all come from one timestamp, so they match.
    try {
        // Generate unique ID using timestamp
        val now = Clock.System.now().toEpochMilliseconds()

        // Prepare product data
        // Generate default name if blank
        val safeQuantity = stock
        // The default name uses cart size, not inventory size: with 2 cart items it becomes
        // "Product 3".
        val finalLabel = label.ifBlank { "Product ${cartItems.size + 1}" }

        // Build minimal product record with sale-specific fields
        val product = Product(
            now,
            "MANUAL-${now}", // Generate unique SKU for manual products
            finalLabel,
            null,
            "Other",
            price,
            discount, // Applied discount amount
            safeQuantity,
            0,
            createdAt = now,
            synced = false,
        )

        // Persist product to database
        productRepository.insertProduct(product)
        // Reached only after the insert returns; an insert failure skips straight to the catch.
        onProductAdded(NewSaleEvent.RefreshProducts)

        // Notify user of success and inform them they can proceed to checkout
        snackbarHostState.showSnackbar("Product added to inventory. Tap + to add to cart.")

        // Sync with the remote database in the background
        coroutineScope.launch {
            // showSnackbar suspends until the snackbar is dismissed, so this sync starts after
            // that, then waits 500 ms more.
            delay(500)
            // Catching here keeps a sync error out of coroutineScope; the product is already
            // stored locally.
            try {
                productSyncManager.syncToRemote()
            } catch (e: Exception) {
                // Sync failures are ignored here
            }
        }
    } catch (e: Exception) {
        // Handle errors gracefully with user-friendly message
        snackbarHostState.showSnackbar("Failed to add product: ${e.message}")
    } finally {
        // Cleared after the work, so the flag is false whether the insert succeeds or fails.
        isSaving.value = false // Reset saving state
    }
}
