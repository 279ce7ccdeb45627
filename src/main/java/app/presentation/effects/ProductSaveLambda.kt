/*
 * Validates the product edit form and, if everything passes, dispatches a SaveProduct event built
 * from the view model's UI state. The SKU is settled first: a typed SKU must not belong to another
 * product, and an empty one is replaced by a generated SKU. Field errors are then computed
 * together and written to uiState in one update, so errors from an earlier attempt are cleared;
 * any error bumps refreshCounter and stops the save.
 */
package app.presentation.effects

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.product.ProductEditViewModel
import app.product.ProductFormState
import app.product.SaveProduct
import app.product.UpdateSku
import app.product.UpdateSkuError
import com.solsavia.aizahboutiquekmm.domain.model.Product
import kotlinx.coroutines.flow.update
import kotlin.time.Clock

internal suspend fun productSaveLambda(
    viewModel: ProductEditViewModel,
    formState: State<ProductFormState>,
    refreshCounter: MutableState<Int>
) {
    val providedSku = formState.value.sku.trim()
    if (providedSku.isNotEmpty()) {
        // A match with the same id is the product being edited, so only a different id counts as a
        // duplicate.
        val existing = viewModel.getProductRepository().getProductBySku(providedSku)
        if (existing != null && existing.id != formState.value.id) {
            viewModel.handleEvent(UpdateSkuError())
            return
        }
    } else {
        val generated = viewModel.generateUniqueSku()
        if (generated != null) {
            viewModel.handleEvent(UpdateSku(generated))
        } else {
            // When no unique SKU can be generated, the SKU is cleared and the save stops.
            viewModel.handleEvent(UpdateSku(""))
            return
        }
    }

    // From here on, fields are read from uiState rather than formState.
    val state = viewModel.uiState.value
    val name = state.name
    val price = state.price
    val quantity = state.quantity
    val costPrice = state.costPrice
    val selectedCategory = state.category
    val size = state.size
    val description = state.description
    val color = state.color
    
    val nameError = if (name.isBlank()) "Name is required" else null
    
    val priceValue = price.toDoubleOrNull()
    // Price must parse and lie in 0..999999.99: "-1" gives Invalid price, "1000000" the limit
    // message, and "0" passes.
    val priceError = if (price.isBlank() || priceValue == null || priceValue < 0) {
        "Invalid price"
    } else if (priceValue > 999999.99) {
        "Selling price cannot exceed 999999.99"
    } else null
    
    val costPriceValue = costPrice.toDoubleOrNull()
    val costPriceError = if (costPrice.isBlank() || costPriceValue == null || costPriceValue < 0) {
        "Cost price is required"
    } else if (costPriceValue > 999999.99) {
        "Purchase price cannot exceed 999999.99"
    } else null
    
    val quantityInt = quantity.toIntOrNull()
    // Quantity must be a whole number from 0 to 100; "2.5" fails to parse and gets Invalid
    // quantity.
    val quantityError = if (quantity.isBlank() || quantityInt == null || quantityInt < 0) {
        "Invalid quantity"
    } else if (quantityInt > 100) {
        "Quantity cannot exceed 100"
    } else null
    
    val categoryError = if (selectedCategory.isNullOrBlank()) "Category is required" else null
    val sizeError = if (size.isBlank()) "Size is required" else null
    // Description and color are optional and only limited in untrimmed length.
    val descriptionError = if (description.length > 50) "Description cannot exceed 50 characters" else null
    val colorError = if (color.length > 15) "Color cannot exceed 15 characters" else null

    viewModel.uiState.update {
        it.copy(
            nameError = nameError,
            priceError = priceError,
            costPriceError = costPriceError,
            quantityError = quantityError,
            categoryError = categoryError,
            sizeError = sizeError,
            descriptionError = descriptionError,
            colorError = colorError
        )
    }
    if (nameError != null || priceError != null || costPriceError != null || quantityError != null || categoryError != null || sizeError != null || descriptionError != null || colorError != null) {
        // The counter changes on every failed attempt, even when the errors are the same as
        // before.
        refreshCounter.value++
        return
    }

    // createdAt and updatedAt both take the current time whether or not state.id is set;
    // minQuantity falls back to 5 when it is not a number, and empty optional fields become null.
    val now = Clock.System.now().toEpochMilliseconds()
    viewModel.handleEvent(
        SaveProduct(
            Product(
                id = state.id,
                sku = state.sku.trim(),
                name = name.trim(),
                description = description.trim().takeIf { it.isNotEmpty() },
                category = selectedCategory?.trim() ?: "",
                price = price.toDouble(),
                costPrice = costPrice.trim().toDouble(),
                quantity = quantity.toIntOrNull() ?: 0,
                minQuantity = state.minQuantity.toIntOrNull() ?: 5,
                imageUrl = state.imageUrl.trim().takeIf { it.isNotEmpty() },
                size = size.trim(),
                color = color.trim().takeIf { it.isNotEmpty() },
                barcode = state.barcode.trim().takeIf { it.isNotEmpty() },
                createdAt = now,
                updatedAt = now
            )
        )
    )
}
