/*
 * Turns one untyped callback value into a typed product-edit event and hands it to the view
 * model's handleEvent; the kind fixed at construction picks which event is built.
 */
package app.presentation.effects

import app.product.ProductEditViewModel
import app.product.RemoveImage
import app.product.SetCurrentImageIndex
import app.product.UpdateColor
import app.product.UpdateCostPrice
import app.product.UpdateDescription
import app.product.UpdateMinQuantity
import app.product.UpdateName
import app.product.UpdatePrice
import app.product.UpdateQuantity

class FormEventDispatcher(
    private val kind: Int,
    private val viewModel: ProductEditViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kinds 0 to 7 map one-to-one to events, and any other kind, negatives included, becomes
        // SetCurrentImageIndex. Each cast throws ClassCastException on a wrong type, so kind 4 and
        // the fallback need an Int and the rest a String.
        when (kind) {
            0 -> viewModel.handleEvent(UpdateName(p1 as String))
            1 -> viewModel.handleEvent(UpdateDescription(p1 as String))
            2 -> viewModel.handleEvent(UpdatePrice(p1 as String))
            3 -> viewModel.handleEvent(UpdateCostPrice(p1 as String))
            4 -> viewModel.handleEvent(RemoveImage(p1 as Int))
            5 -> viewModel.handleEvent(UpdateQuantity(p1 as String))
            6 -> viewModel.handleEvent(UpdateMinQuantity(p1 as String))
            7 -> viewModel.handleEvent(UpdateColor(p1 as String))
            else -> viewModel.handleEvent(SetCurrentImageIndex(p1 as Int))
        }
    }
}
