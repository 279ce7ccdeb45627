/*
 * Pushes products to remote through the owner's lazy sync manager, printing any failure.
 */
package app.sales

suspend fun syncProductsAction(owner: SaleRefundViewModel) {
    try {
        owner.productSyncManagerLazy.value.syncToRemote()
    } catch (exception: Exception) {
        println("Sync failed: ${exception.message}")
    }
}
