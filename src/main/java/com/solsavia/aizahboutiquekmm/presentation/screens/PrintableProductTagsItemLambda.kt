/*
 * Renders one printable product-tag row. It reads whether the product is selected from the shared
 * set of selected ids, and it passes a ToggleProductSelection built on that same state.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.navigation.CipherMapping
import app.sales.ToggleProductSelection
import com.solsavia.aizahboutiquekmm.domain.model.Product

class PrintableProductTagsItemLambda(val products: List<Product>, val selectedIdsState: MutableState<Set<Long>>, val cipherMapping: CipherMapping) {
    @Composable
    fun invoke(view: LazyItemScope, index: Int) {
        val product = products[index]
        val isSelected = selectedIdsState.value.contains(product.id)
        // A missing cost price goes to localizeDigits as 0.0.
        val s = localizeDigits(cipherMapping, product.costPrice.let { it ?: 0.0 })
        // The toggle is rebuilt whenever the product or isSelected changes, so it never holds a
        // stale selection flag.
        val stringResourceProvider = remember(product, isSelected) { ToggleProductSelection(product, isSelected, selectedIdsState) }
        renderProductTagItemNoFlags(product, s, isSelected, stringResourceProvider)
    }
}
