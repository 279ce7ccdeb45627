/*
 * Renders one sale as a transaction card, combining the sale at the given index with its refund
 * type read from shared state.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import app.sales.SaleIdClickAction

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import com.solsavia.aizahboutiquekmm.domain.model.Sale

/** Lazy list item content that shows one sale as a transaction card. */
class SaleItemContent(
    val sales: List<Sale>,
    val onSaleClick: (Long) -> Unit,
    val refundTypes: State<Map<Long, RefundType>>,
) {
    @Composable
    fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        val sale = sales[index]
        // Reading the state here recomposes this card when refunds change; a sale with no entry
        // gets null.
        val liveRefundType = refundTypes.value[sale.id]
        // Kept per sale and callback, so refund-driven recompositions reuse it.
        val onCardClick =
            remember(sale, onSaleClick) {
                SaleIdClickAction(sale, onSaleClick)
            }

        showQuickSaleTransactionCard(
            sale = sale,
            liveRefundType = liveRefundType,
            onClick = onCardClick,
        )
    }
}
