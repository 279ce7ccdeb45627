/*
 * Loads one product through the view model's repository into edit-form state. run marks the form
 * loading, then either reports not found, or fills the size options and replaces the whole form
 * state from the product; any exception ends loading with its message.
 */
package app.product

import kotlinx.coroutines.flow.update

class LoadProductCoroutine(
    private val viewModel: ProductEditViewModel,
    private val productId: Long
) {
    suspend fun run() {
        viewModel.uiState.update { it.copy(isLoading = true, error = null) }
        try {
            val product = viewModel.productRepository.getProductById(productId)
            // A missing product stops loading and leaves the other form fields as they were.
            if (product == null) {
                viewModel.uiState.update { it.copy(isLoading = false, error = "Product not found") }
                return
            }
            // Multiple images are stored in one field, joined by "|||"
            val bulkUrls = product.imageUrl?.split("|||")?.filter { it.isNotBlank() } ?: emptyList()
            // Blank pieces are dropped, so a stored value of just the separator gives an empty
            // list.
            val bulkBase64 = product.base64Image?.split("|||")?.filter { it.isNotBlank() } ?: emptyList()
            val category = product.category
            val rawSize = product.size ?: ""
            viewModel.sizeOptions.value = viewModel.getSizeOptions(category, rawSize)
            viewModel.uiState.update {
                // A new state rather than a copy, so fields not set here, such as uploadToServer,
                // currentImageIndex and the field errors, return to their defaults.
                ProductFormState(
                    id = product.id,
                    sku = product.sku,
                    name = product.name,
                    description = product.description ?: "",
                    category = category,
                    price = product.price.toString(),
                    costPrice = product.costPrice?.toString() ?: "",
                    quantity = product.quantity.toString(),
                    minQuantity = product.minQuantity.toString(),
                    imageUrl = product.imageUrl ?: "",
                    base64Image = product.base64Image ?: "",
                    imageUrls = bulkUrls,
                    base64Images = bulkBase64,
                    size = rawSize,
                    color = product.color ?: "",
                    barcode = product.barcode ?: "",
                    isLoading = false
                )
            }
        } catch (e: Exception) {
            viewModel.uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to load product") }
        }
    }
}
