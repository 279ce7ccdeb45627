/*
 * Deletes the product held in shared state from the local repository, then tries a remote sync,
 * hides the confirmation dialog and runs the onDeleted callback. Only a failure before or during
 * the local delete stops the flow; a sync failure is logged and the remaining steps still run.
 */
package app.presentation.effects

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.Product

class ProductDeleteAction(
    private val productState: MutableState<Product?>,
    private val productRepository: ProductRepository,
    private val syncManager: ProductSyncManager,
    private val onDeleted: () -> Unit,
    private val dialogVisible: MutableState<Boolean>
) {
    suspend fun invoke() {
        try {
            println("ProductDetailScreen: Attempting to delete product")
            val product = productState.value
            // A missing product or one without an id ends the call with nothing deleted, the
            // dialog left as it is and onDeleted not run.
            if (product?.id == null) {
                println("ProductDetailScreen: Product ID is null, cannot delete")
                return
            }

            val currentProduct = product!!  // Smart cast helper
            // The repository is called with the id as a Long.
            val productId = currentProduct.id!!.toLong()
            println("ProductDetailScreen: Deleting product with ID: $productId")
            productRepository.deleteProduct(productId)
            println("ProductDetailScreen: Product deleted from local database")

            // Sync deletion to Firestore; a failure here is only logged
            try {
                // Runs only after the local delete has returned without throwing.
                syncManager.syncToRemote()
                println("ProductDetailScreen: Deletion synced to Firestore")
            } catch (e: Exception) {
                println("ProductDetailScreen: Sync error (non-critical): ${e.message}")
            }

            // Close the dialog before navigating back
            dialogVisible.value = false

            println("ProductDetailScreen: Navigating back to product list")
            onDeleted()
        } catch (e: Exception) {
            println("ProductDetailScreen: Delete error: ${e.message}")
            e.printStackTrace()
        }
    }
}
