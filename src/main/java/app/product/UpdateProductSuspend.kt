/*
 * Saves a product through the repository, syncs it to the remote side when the user is logged in,
 * and reports the result through the upload, saved and error fields of the view model's shared
 * state.
 */
package app.product

import com.solsavia.aizahboutiquekmm.domain.model.Product
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

suspend fun updateProductSuspend(
    viewModel: ProductEditViewModel,
    product: Product
) {
    // Marks the upload as running and clears any old error before the repository call.
    viewModel._uiState.update {
        it.copy(uploadToServer = true, error = null)
    }
    try {
        viewModel.getProductRepository().updateProduct(product)
        if (viewModel.connectivity.isLoggedIn()) {
            viewModel.syncManager.syncToRemote()
        }
        viewModel._uiState.update {
            it.copy(
                uploadToServer = false,
                isLoading = false,
                isSaved = true,
                error = null
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancellation stops the coroutine instead of showing as a failed save.
        throw e
    } catch (e: Exception) {
        val eMessage = if (e.message?.contains("UNIQUE constraint failed", ignoreCase = true) == true ||
            e.message?.contains("unique", ignoreCase = true) == true) {
            "Another product already exists with the same SKU or Barcode. Please update your entries with different values."
        } else {
            e.message ?: "Failed to update product"
        }

        viewModel._uiState.update {
            it.copy(
                uploadToServer = false,
                isLoading = false,
                error = eMessage
            )
        }
    }
}
