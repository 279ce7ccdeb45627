/*
 * Saves a product for the edit view model. It first sets uiState to loading, then hands a product
 * with an id and a known uuid to updateProductSuspend in a new coroutine. Any other product is
 * inserted and, when authenticated, pushed by syncToRemote. Inserts end with isSaved set, and any
 * exception clears loading and stores an error message.
 */
package app.product

import androidx.lifecycle.viewModelScope
import com.solsavia.aizahboutiquekmm.domain.model.Product
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun saveProductAction(viewModel: ProductEditViewModel, product: Product) {
    viewModel.uiState.update { it.copy(isLoading = true, error = null) }
    
    try {
        if (product.id != null && viewModel.uiState.value.uuid != null) {
            // Existing product: the update runs in its own coroutine and reports its own state.
            viewModel.viewModelScope.launch { viewModel.updateProductSuspend(product) }
            return
        } else {
            viewModel.productRepository.insertProduct(product)
            
            if (viewModel.connectivityMonitor.isAuthenticated()) {
                viewModel.syncManager.syncToRemote()
                // A product without an id is still synced but is not marked here.
                product.id?.let { viewModel.productRepository.markProductSynced(it) }
            }
        }
        
        viewModel.uiState.update { it.copy(isLoading = false, isSaved = true, error = null) }
    } catch (e: Exception) {
        // Any message containing "unique" in any letter case, which includes the constraint text,
        // becomes the duplicate SKU or barcode message.
        val errorMsg = if (e.message?.contains("UNIQUE constraint failed", ignoreCase = true) == true || 
                          e.message?.contains("unique", ignoreCase = true) == true) {
            "Product already exists with the same SKU or Barcode."
        } else {
            e.message ?: "Failed to save product"
        }
        viewModel.uiState.update { 
            it.copy(isLoading = false, isSaved = false, error = errorMsg) 
        }
    }
}
