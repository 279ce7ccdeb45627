package app.sales

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.ToastDuration
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository

/**
 * Adds the product with [sku] to the quick-sale cart, one piece per scan or entry, within its
 * stock. On success the SKU input is cleared, the product becomes the last added and a toast tells
 * it; otherwise the error state says why.
 */
internal class AddProductBySkuAction(
    private val repository: ProductRepository,
    private val sku: String,
    private val items: SnapshotStateList<Any?>,
    private val skuInput: MutableState<Any?>,
    private val lastAdded: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val toast: MutableState<Any?>
) {
    suspend operator fun invoke() {
        val product = repository.getProductBySku(sku)
        if (product == null) {
            error.value = "No product found with SKU: $sku"
            return
        }
        val index = items.indexOfFirst { (it as CartItem).product.id == product.id }
        val inCart = if (index != -1) (items[index] as CartItem).quantity else 0
        if (inCart + 1 > product.quantity) {
            error.value = "Only ${product.quantity} items available in stock"
            return
        }
        if (index != -1) items[index] = (items[index] as CartItem).copy(quantity = inCart + 1)
        else items.add(CartItem(product, 1))
        error.value = null
        skuInput.value = ""
        lastAdded.value = product
        toast.value = ToastEvent("Added ${product.name} to cart", ToastDuration.Short)
    }
}
