/*
 * Adds one unit of a product to a Compose snapshot cart, capped by the product's stock quantity.
 * If the cap would be passed, it shows a short snackbar and leaves the cart unchanged.
 */
package app.sales

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.solsavia.aizahboutiquekmm.domain.model.Product

internal suspend fun AddProductToCart(
    product: Product,
    cart: SnapshotStateList<CartItem>,
    snackbarHostState: SnackbarHostState
) {

    val currentQuantity = product.quantity
    val existingItemIndex = cart.indexOfFirst { it.product.id == product.id }
    val currentCartQuantity = if (existingItemIndex != -1) cart[existingItemIndex].quantity else 0
    // Example: with stock 3 and 3 already in the cart, 3 + 1 > 3, so the add is refused. With no
    // cart entry the count starts at 0, so a product with stock 0 is also refused.
    if (currentCartQuantity + 1 > currentQuantity) {
        snackbarHostState.showSnackbar(
            "Only $currentQuantity items available in stock",
            duration = SnackbarDuration.Short
        )
        return
    }
    if (existingItemIndex != -1) {
        val existingItem = cart[existingItemIndex]
        // Assigning a new copy by index registers as a change to the snapshot list, which is then
        // observed.
        cart[existingItemIndex] = existingItem.copy(quantity = existingItem.quantity + 1)
    } else {
        cart.add(CartItem(product, 1))
    }

}
