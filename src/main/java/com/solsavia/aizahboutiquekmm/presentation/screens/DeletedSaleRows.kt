package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.runtime.Composable
import com.solsavia.aizahboutiquekmm.domain.model.Sale

/**
 * One deleted sale as the deleted-sales list shows it ([deletedSaleCard]): [onClick] on a tap,
 * [onLongClick] on a long press, [onRestore] from its Restore button.
 */
@Composable
fun renderDeletedSaleCard(
    sale: Sale,
    isSelected: Boolean,
    isSelectionMode: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onRestore: () -> Any?
) {
    deletedSaleCard(sale, isSelectionMode, isSelected, { onClick() }, { onRestore() }, onLongClick)
}
