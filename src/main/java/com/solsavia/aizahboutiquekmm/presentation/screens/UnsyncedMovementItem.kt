/*
 * Serves an InventoryMovement list as lazy-list item content, drawing the entry at each given
 * index as an UnsyncedMovementCard; an index outside the list throws.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement

class UnsyncedMovementItem(private val list: List<InventoryMovement>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val m = list[index]
        UnsyncedMovementCard(movement = m)
    }
}
