/*
 * Builds one clickable card per product in a lazy list. It picks the product at the given index
 * and remembers a click action bound to the selection callback and that product. It then wraps
 * ProductSelectionCardContent in a Material Card.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import com.solsavia.aizahboutiquekmm.domain.model.Product
import app.presentation.effects.ClickCallbackAction

class ProductSelectionLazyItem(
    private val products: List<Product>,
    private val onSelect: (Product) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val product = products[index]
        // Keyed on both the callback and the product, so either one changing builds a new action.
        // Otherwise the Card keeps a stable onClick.
        val onClick = remember(onSelect, product) { ClickCallbackAction(1, onSelect, product) }
        Card(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant
            )
        ) {
            // Passing this hands the Card's ColumnScope to the content, which is rebuilt from the
            // product on each recomposition.
            ProductSelectionCardContent(product = product).invoke(this)
        }
    }
}
