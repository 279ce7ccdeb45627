/*
 * Asks the view model for a new SKU and either applies it as an UpdateSku event or shows a short
 * toast when none comes back.
 */
package app.presentation.effects

import android.content.Context
import android.widget.Toast
import app.product.ProductEditViewModel
import app.product.UpdateSku

class GenerateSkuAction(
    private val viewModel: ProductEditViewModel,
    private val context: Context
) {
    suspend fun invoke() {
        val generated = viewModel.generateUniqueSku()
        // A null or whitespace-only result such as "  " counts as failure and leaves the current
        // SKU unchanged.
        if (!generated.isNullOrBlank()) {
            viewModel.handleEvent(UpdateSku(generated))
        } else {
            Toast.makeText(context, "Unable to generate SKU with the provided values.", Toast.LENGTH_SHORT).show()
        }
    }
}
