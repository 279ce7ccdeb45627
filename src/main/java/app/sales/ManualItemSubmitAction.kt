package app.sales

import androidx.compose.runtime.MutableState

/**
 * The manual item form's Add button: the checks of FormSubmitAction's kind 3, in its order, then
 * onAdd(name, price, purchase price, quantity). FormSubmitAction dispatches for the backup, product
 * and customer screens too and comes into the build with them; it hands the quantity before the
 * purchase price, the other way round from the (String, Double, Double?, Int) the dialog takes.
 */
class ManualItemSubmitAction(
    private val onAdd: (String, Double, Double?, Int) -> Unit,
    private val priceState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val purchasePriceState: MutableState<String>,
    private val quantityState: MutableState<String>,
    private val nameState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val price = priceState.value
        val purchasePrice = purchasePriceState.value
        val quantity = quantityState.value
        errorState.value = when {
            price.isBlank() -> "Price is required"
            price.toDoubleOrNull() == null -> "Invalid price"
            price.toDouble() <= 0.0 -> "Price must be greater than 0"
            purchasePrice.isNotBlank() && purchasePrice.toDoubleOrNull() == null -> "Invalid purchase price"
            quantity.isBlank() -> "Quantity is required"
            quantity.toIntOrNull() == null -> "Invalid quantity"
            quantity.toInt() <= 0 -> "Quantity must be at least 1"
            else -> {
                onAdd(nameState.value.trim(), price.toDouble(), purchasePrice.trim().toDoubleOrNull(), quantity.toInt())
                return
            }
        }
    }
}
