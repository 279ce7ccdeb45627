/*
 * Serves a Sale list as lazy-list item content, drawing the entry at each given index as an
 * UnsyncedSaleCard; an index outside the list throws.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.solsavia.aizahboutiquekmm.domain.model.Sale

class UnsyncedSaleItem(private val list: List<Sale>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val sale = list[index]
        UnsyncedSaleCard(sale = sale)
    }
}
