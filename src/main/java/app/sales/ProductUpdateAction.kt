/*
 * Puts a new product on the selected line of the current sale, recomputes the sale total, saves
 * the sale through the repository and then publishes it to saleState. saleState and selectedIndex
 * must both be non-null when it runs, or the !! throws into the catch. The finally block clears
 * the saving flag and selectedIndex whether the save worked or not.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.CoroutineScope

internal class ProductUpdateAction(
    private val product: Product,
    private val saleRepository: SaleRepository,
    private val snackbarHostState: SnackbarHostState,
    private val saleState: MutableState<Sale?>,
    private val selectedIndex: MutableState<Int?>,
    private val savingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val currentSale = saleState.value!!
            val updatedProductSales =
                currentSale.products.toMutableList().apply {
                    // A selectedIndex outside the product list throws IndexOutOfBoundsException
                    // here, which is caught below and shown in the snackbar.
                    val old = get(selectedIndex.value!!)
                    set(
                        selectedIndex.value!!,
                        old.copy(
                            product = product,
                            pricePerUnit = product.price,
                        ),
                    )
                }
            val updatedSale =
                currentSale.copy(
                    products = updatedProductSales,
                    totalAmount =
                        updatedProductSales.sumOf {
                            (
                                it.quantity *
                                    it.pricePerUnit
                            ) - it.discount
                        },
                )
            // updateSale reports a failed save as false, which fails this update like an exception.
            check(saleRepository.updateSale(updatedSale)) { "the sale was not saved" }
            // The new sale is published only after a successful save, so a failed save leaves the
            // previous sale in saleState.
            saleState.value = updatedSale
            // Show success message
            snackbarHostState.showSnackbar("Product updated successfully")
        } catch (e: Exception) {
            snackbarHostState.showSnackbar("Failed to update product: ${e.message}")
        } finally {
            savingState.value = false
            selectedIndex.value = null
        }
    }
}
