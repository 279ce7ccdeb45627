/*
 * Wraps a product and an id callback as a no-argument function; the mode decides whether a missing
 * id throws or is skipped.
 */
package app.presentation.effects

import com.solsavia.aizahboutiquekmm.domain.model.Product

internal class ProductIdCallback(
    private val product: Product,
    private val onProductIdLoaded: (Long) -> Unit,
    private val mode: Int
) : () -> Unit {
    /**
     * Builds the same object with product and callback in swapped argument order.
     */
    constructor(onProductIdLoaded: (Long) -> Unit, product: Product, mode: Int) :
        this(product, onProductIdLoaded, mode)

    override fun invoke() {
        when (mode) {
            // Modes 0 and 1 require an id; the others skip products without one
            0, 1 -> onProductIdLoaded(product.id!!)
            else -> product.id?.let { onProductIdLoaded(it) }
        }
    }
}
