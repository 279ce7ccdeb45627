/*
 * Renders one cart row in a lazy list: it picks the row by index, builds three remembered actions
 * over the shared rows list and selection set, and passes them to the card.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import app.sales.SaleRowAction
import app.sales.CartActionRunner
import app.sales.CartItem

import kotlinx.coroutines.CoroutineScope

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

/** Lazy list item content that shows one cart row with its click and selection actions. */
class CartItemContent(
    val cartItems: List<CartItem>,
    val scope: CoroutineScope,
    val selected: MutableSet<CartItem>,
    val rows: SnapshotStateList<CartItem>,
    val state: MutableState<Any?>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within cartItems, or the lookup throws.
        val cartRow = cartItems[index]
        // This action is kept across recompositions and rebuilt only when the row or scope
        // changes.
        val onRowClick =
            remember(cartRow, scope) {
                SaleRowAction(rows, scope, cartRow, state, 1)
            }

        // Both runners take the same rows, selection set and row, differing only in the trailing
        // number.
        val onToggle =
            remember(cartRow, selected) {
                CartActionRunner(rows, selected, cartRow, 0)
            }

        val onRemove =
            remember(cartRow, selected) {
                CartActionRunner(rows, selected, cartRow, 1)
            }
        quickSaleCartItemCardDefault(cartRow, onRowClick, onToggle, onRemove)
    }
}
