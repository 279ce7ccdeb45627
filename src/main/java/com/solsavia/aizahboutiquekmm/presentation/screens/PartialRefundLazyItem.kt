/*
 * Shows one row of a list of sale items. It takes the item at the given index and reads its
 * current quantity from a shared snapshot map keyed by product id. It passes both, with a
 * remembered quantity-change action, to partialRefundItemCard.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem
import support.QuantityChangeAction

class PartialRefundLazyItem(
    private val items: List<SaleItem>,
    private val quantities: SnapshotStateMap<Long?, Int>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        val item = items[index]
        // A product id with no entry in the map, including a null id with no entry, counts as
        // quantity 0.
        val quantity = quantities[item.product.id] ?: 0
        // Keyed on item, so the same action instance is reused across recompositions until the
        // item changes.
        val onQuantityChange = remember(item) { QuantityChangeAction(7, quantities, item) }

        partialRefundItemCard(
            item = item,
            quantity = quantity,
            onQuantityChange = onQuantityChange
        )
    }
}
