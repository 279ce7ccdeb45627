package app.product

/**
 * Delete product - just delete locally and sync
 */
private suspend fun deleteProductAction(
    viewModel: ProductEditViewModel2,
    productId: Long
) {
    try {
        val repository = viewModel.productRepository.value

        repository.deleteProduct(productId)

        // Runs only after the local delete succeeded, and before the sync, which waits for the
        // network (offline it doesn't return), so the list drops the product at once.
        viewModel.pager?.refresh()

        viewModel.productSyncManager.value.syncToRemote()

    } catch (e: Exception) {
        println("Failed to delete product: ${e.message}")
    }
}

/** The delete as the coroutine block ProcessIntent launches on the view model scope. */
fun DeleteProductAction(viewModel: ProductEditViewModel2, productId: Long): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { deleteProductAction(viewModel, productId) }
