/*
 * Renders one sales-list row: it takes the sale at an index, looks up its refund type by sale id
 * and shows a card that passes the sale to onSelect.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import com.solsavia.aizahboutiquekmm.domain.model.Sale

class ModernSalesItemLambda(val sales: List<Sale>, val refundTypes: Map<Long, RefundType>, val onSelect: (Sale) -> Unit) {
    @Composable
    fun invoke(view: LazyItemScope, index: Int) {
        val sale = sales[index]
        // This is null when refundTypes has no entry for the sale.
        val type = refundTypes[sale.id]
        // The click lambda is reused until onSelect or the sale changes.
        val onClick = remember(onSelect, sale) { { onSelect(sale) } }
        previewModernTransactionCard(sale, type, onClick)
    }
}
