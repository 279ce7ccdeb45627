/*
 * Serves a Product list as lazy-list item content, drawing the entry at each given index as an
 * UnsyncedProductCard; an index outside the list throws.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.solsavia.aizahboutiquekmm.domain.model.Product

class UnsyncedProductItem(private val list: List<Product>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val product = list[index]
        UnsyncedProductCard(product = product)
    }
}
