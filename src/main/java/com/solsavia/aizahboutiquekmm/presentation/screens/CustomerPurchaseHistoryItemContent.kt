/*
 * Draws one row of a purchase list: it takes the sale at the given index, looks up that sale's
 * total in the shared totals map, and hands both to renderPurchaseCard along with a
 * SaleIdClickAction built from onSaleClick.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.sales.SaleIdClickAction
import com.solsavia.aizahboutiquekmm.domain.model.Sale

class CustomerPurchaseHistoryItemContent(private val sales: List<Sale>, private val onSaleClick: (Long) -> Unit, private val totals: MutableState<Map<Long, Double>>) {
    @Composable
    operator fun invoke(LazyItem: LazyItemScope, idx: Int) {
        val sale = sales[idx]
        // A sale with no entry in totals shows 0.0, and the total goes into the card's quantity
        // parameter.
        val itemTotal = totals.value[sale.id] ?: 0.0
        renderPurchaseCard(sale = sale, quantity = itemTotal, onClick = SaleIdClickAction(onSaleClick, sale, 0))
    }
}
