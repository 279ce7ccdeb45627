package app.sales

import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager

class DelayedProductSyncAction(
    private val productSyncManager: ProductSyncManager
) {
    /**
     * Never throws an Exception, so the caller cannot tell success from failure.
     */
    suspend operator fun invoke() {
        // Give up if the sync takes longer than 5 seconds
        try {
            // A timeout throws an exception that the catch below also swallows.
            kotlinx.coroutines.withTimeout(5000L) {
                ProductSyncAction(productSyncManager)()
            }
        } catch (ex: Exception) {
            // Sync failed or timed out; ignored
        }
    }
}
