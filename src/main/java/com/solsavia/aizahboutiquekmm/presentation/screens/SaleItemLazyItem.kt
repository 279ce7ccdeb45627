/*
 * Renders one line of a sale in a lazy list, followed by a 14dp gap. It reads the current sale and
 * refunds from shared state and finds the item's position in the sale. It gathers every refund
 * line for the item's product into RefundItemInfo values. It passes these to productItemCard with
 * a click action and, only for manually entered products, a refund action that writes to the
 * selection and visibility states.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem
import app.presentation.effects.ClickCallbackAction
import app.sales.RefundItemInfo
import app.sales.SaleDetailSelectAction

class SaleItemLazyItem(
    private val items: List<SaleItem>,
    private val onSelect: (SaleItem) -> Unit,
    private val saleState: MutableState<Sale?>,
    private val refundsState: MutableState<List<Refund>>,
    private val selectedState: MutableState<Any?>,
    private val showState: MutableState<Any?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // saleState must already hold a sale, or !! throws. indexOf uses equality and yields -1
        // when the item is absent from that sale's products.
        val itemIndex = saleState.value!!.products.indexOf(item)
        // Manually entered products carry a "MANUAL-" SKU prefix
        val isManualSale = item.product.sku.startsWith("MANUAL-")
        // Each matching refund line produces its own RefundItemInfo. The flag compares that single
        // line's quantity with item.quantity, not a running total. For a quantity of 3, refunds of
        // 1 and 2 give false and false, while a single refund of 3 gives true.
        val refunds = refundsState.value
        // Refund entries for this item's product, or null when there are none
        val refundInfos = refunds.flatMap { refund ->
            refund.items.map { refundItem -> refund to refundItem }
        }.filter { (_, refundItem) ->
            refundItem.productId == item.product.id
        }.takeIf { it.isNotEmpty() }
            ?.map { (refund, refundItem) ->
                RefundItemInfo(
                    refundItem.refundedQuantity,
                    refund.refundType,
                    refundItem.refundedQuantity >= item.quantity
                )
            }

        // Remembered on item and onSelect, so a new action is created only when one of them
        // changes.
        val onItemClick = remember(item, onSelect) { ClickCallbackAction(2, item, onSelect) }
        // Only manual products get a refund action, and for all others the card receives null.
        val onRefundClick = if (isManualSale) {
            // Rebuilt only when itemIndex changes, so the action captures the sale position found
            // above.
            remember(itemIndex) { SaleDetailSelectAction(itemIndex, selectedState, showState) }
        } else {
            null
        }

        productItemCard(
            item = item,
            refundInfos = refundInfos,
            onClick = onItemClick,
            onRefundClick = onRefundClick
        )
        // The 14dp gap is added after every card, including the last one in the list.
        Spacer(modifier = Modifier.height(14.dp))
    }
}
