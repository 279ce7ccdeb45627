package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.sales.RefundItemInfo
import app.sales.SaleDetailSelectAction
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem

/**
 * Picks the sale's line [index] for a product swap and opens the picker, for states the sale-detail
 * list items hold untyped: [selectedState] takes the line's index, [showState] the picker's flag.
 */
@Suppress("UNCHECKED_CAST")
fun SaleDetailSelectAction(index: Int, selectedState: MutableState<Any?>, showState: MutableState<Any?>): SaleDetailSelectAction =
    SaleDetailSelectAction(index, selectedState as MutableState<Int>, showState as MutableState<Boolean>)

/**
 * A line of the sale ([saleItemRow]) with what was refunded of it ([refundInfos]); a tap calls
 * [onClick], and [onRefundClick], when given, is its Change Product.
 */
@Composable
fun productItemCard(item: SaleItem, refundInfos: List<RefundItemInfo>?, onClick: () -> Any?, onRefundClick: (() -> Any?)?) {
    Box(Modifier.clickable { onClick() }) {
        saleItemRow(item, refundInfos?.sumOf { it.refundedQuantity } ?: 0, onRefundClick?.let { change -> { change() } })
    }
}
